/*
 * Full-screen popup showing a list of NetCityMustItem entries with cancel, confirm and protocol
 * actions. Callers fill itemList, which is the list the adapter was given, and they listen through
 * revenueListener. Cancel and confirm each notify the listener and then dismiss. A title tap only
 * calls onProtocol and leaves the popup open.
 */
package com.caltevan.client.car.intercity.widget

import android.app.Activity
import android.view.LayoutInflater
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.PopupCarRevenueBinding
import com.caltevan.client.car.intercity.adapter.CarExtraRevenueAdapter
import com.caltevan.client.util.RxViewUtils
import e5.NetCityMustItem

class CarExtraRevenuePopup(activity: Activity) : PopupWindow(-1,-1) {

    companion object {
        const val DEFAULT_MODE = 0
    }

    val binding: PopupCarRevenueBinding
    val itemList = ArrayList<NetCityMustItem>()

    var adapter: CarExtraRevenueAdapter? = null

    var revenueListener: OnRevenueListener? = null


    init {
        binding = DataBindingUtil
                .inflate(LayoutInflater.from(activity),
                        R.layout.popup_car_revenue, null, false)
        isOutsideTouchable = true
        isClippingEnabled = false
        contentView = binding.root
        RxViewUtils.clicks(binding.popupRevenueCancel){
            revenueListener?.onCancel()
            dismiss() }
        RxViewUtils.clicks(binding.popupRevenueEnsure){
            revenueListener?.onEnsure()
            dismiss() }
        RxViewUtils.clicks(binding.popupRevenueTitle){ revenueListener?.onProtocol() }
        // Closing through this icon fires no listener callback, unlike cancel.
        binding.popupRevenueClose.setOnClickListener { dismiss() }
        binding.popupRevenueRecycler.layoutManager = LinearLayoutManager(activity)
        adapter = CarExtraRevenueAdapter(activity, itemList)
        binding.popupRevenueRecycler.adapter = adapter
    }

    interface OnRevenueListener {
        fun onCancel()
        fun onEnsure()
        /**
         * It has an empty default body, so implementers override it only when the title tap
         * matters.
         */
        fun onProtocol() {}
    }
}
