/*
 * A full-screen popup asking whether one passenger carries another. show either skips the popup
 * and reports carryOther(true) at once, or fills in the passenger's name and checkbox icon and
 * opens the popup at the bottom of the window. Tapping the contact row calls carry30 and then
 * redraws the icon from passenger.isCarry. ensure marks the choice confirmed, informs both
 * listeners and dismisses. The two click-listener fields are set separately: listener by the
 * owner, and carryListener on each show.
 */
package com.caltevan.base.passenger.widget

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import com.caltevan.base.R
import com.caltevan.base.data.global.Passenger
import com.caltevan.base.databinding.PopupLibCarryBinding
import com.caltevan.base.passenger.ICarryClickListener
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.lib.util.AppUtil
import click.CityToggleClick
import listener.CarryEnsureClick

class BaseCarryPopup(val activity: Activity) : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {

    val binding : PopupLibCarryBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.popup_lib_carry, null, false)
    /**
     * Reset to false on each popup show and set to true by ensure.
     */
    private var confirmed = false
    var listener : OnCarryPopupListener? = null

    companion object {
        const val defaultValue = 0
    }

    init {
        isOutsideTouchable = true
        // Turning clipping off lets the full-screen window extend past the screen bounds.
        isClippingEnabled = false
        contentView = binding.root
        AppUtil.isNavigationBarExist(activity, binding.popupBaseCarryRoot)
        BaseLibUtil.setCustomBold(binding.popupBaseCarryTitle)
        BaseLibUtil.setCustomBold(binding.popupBaseCarryName)
        BaseLibUtil.setCustomBold(binding.popupBaseCarryEnsure)
        binding.popupBaseCarryClose.setOnClickListener(CityToggleClick(1, this))
        binding.popupBaseCarryEnsure.setOnClickListener(CarryEnsureClick(this, 0))
    }

    private var carryListener : ICarryClickListener? = null

    /**
     * Shows the carry choice of one passenger; without the popup the choice is made at once.
     */
    fun show(passenger: Passenger, isPopup: Boolean, clickListener: ICarryClickListener) {
        carryListener = clickListener
        if (!isPopup) {
            clickListener.carryOther(true)
            return
        }
        confirmed = false
        // Falls back to name when passengerName is null.
        binding.popupBaseCarryName.text = passenger.passengerName ?: passenger.name
        binding.popupBaseCarryIcon.setImageResource(if (passenger.isCarry) R.mipmap.icon_checked else R.mipmap.icon_check_able)
        binding.popupBaseCarryContact.setOnClickListener {
            clickListener.carry30()
            // The icon is read again after carry30, so it reflects any change the listener made to
            // isCarry.
            binding.popupBaseCarryIcon.setImageResource(if (passenger.isCarry) R.mipmap.icon_checked else R.mipmap.icon_check_able)
        }
        showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
    }

    /**
     * The ensure button: the choice stands and the popup closes.
     */
    fun ensure() {
        confirmed = true
        listener?.onCarry()
        // carryOther(false) here distinguishes a confirmed popup choice from the immediate
        // carryOther(true) made when no popup is shown.
        carryListener?.carryOther(false)
        dismiss()
    }

    /**
     * Only onCarry is called in this class, from ensure.
     */
    interface OnCarryPopupListener {
        fun onCarry()
        fun onChild()
    }
}
