/*
 * Builds a full-screen popup window that lists extra bus shift cards in a RecyclerView, with the
 * content panel starting a third of the way down the screen. The adapter reads the public
 * extraItems list directly. Clicks on the root, the delete button and card children are routed to
 * helper listener objects, each of which receives this popup.
 */
package com.caltevan.ticket.expand.bus.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.caltevan.base.mvp.IBaseActivity
import com.caltevan.lib.util.AppUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.client.databinding.PopupBusExtraListBinding
import com.caltevan.ticket.expand.bus.adapter.BusCardAdapter
import e3.BackListener
import i6.NoOpClickListener
import p2.ButtonClickWrapper
import w2.PopupDeleteClickListener
import com.caltevan.ticket.data.entity.bus.BusCardBean as ShiftItem

/**
 * 客运-更多班次列表
 */
class BusExtraListPopup(activity: IBaseActivity) :
    PopupWindow(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    ) {
    var listener: OnExtraListListener? = null
    private val binding: PopupBusExtraListBinding =
        DataBindingUtil.inflate<PopupBusExtraListBinding>(LayoutInflater.from(activity), R.layout.popup_bus_extra_list, null, false, null)
    val extraItems: ArrayList<ShiftItem> = ArrayList()
    private var adapter: BusCardAdapter? = null

    init {
        // Focusable lets the popup take input focus, and with clipping off the window may extend
        // beyond the screen bounds.
        isOutsideTouchable = false
        isClippingEnabled = false
        isFocusable = true
        setContentView(binding.getRoot())
        AppUtil.isNavigationBarExist(activity, binding.popupBusExtraLayout)
        val layoutParams = binding.popupBusExtraLayout.getLayoutParams() as FrameLayout.LayoutParams
        // The top margin is a third of the display height, for example 640 px on a screen 1920 px
        // tall.
        layoutParams.topMargin = activity.resources.displayMetrics.heightPixels / 3
        binding.popupBusExtraLayout.setLayoutParams(layoutParams)
        binding.popupBusExtraRoot.setOnClickListener(ButtonClickWrapper(6, this))
        // Setting a listener makes the panel clickable, so taps on it end at this no-op listener.
        binding.popupBusExtraLayout.setOnClickListener(NoOpClickListener())
        binding.popupBusExtraDelete.setOnClickListener(PopupDeleteClickListener(7, this))

        binding.popupBusExtraRecycler.setLayoutManager(LinearLayoutManager(activity))
        // The adapter is built over extraItems itself, so that list is the recycler's data source:
        // whoever shows the popup fills it first.
        adapter = BusCardAdapter(activity, extraItems, 0.0)
        binding.popupBusExtraRecycler.setAdapter(adapter)
        // Clicks on child views of card rows go to a BackListener built with this popup.
        adapter?.setOnItemChildClickListener(BackListener(16, this))
    }

    interface OnExtraListListener {
        /**
         * 选择班次
         *
         * @param extraPosition 当前代码块
         */
        fun onSubmit(extraPosition: Int)

        /**
         * 点击去他站
         *
         * @param extraPosition 当前代码块
         */
        fun onRight(extraPosition: Int)
    }

    companion object {
        const val NONE: Int = 0
    }
}
