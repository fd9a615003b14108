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
import e5.ExtraEntry

class CarExtraRevenuePopup(activity: Activity) : PopupWindow(-1,-1) {

    companion object {
        const val DEFAULT_MODE = 0
    }

    private val binding: PopupCarRevenueBinding
    private val items = ArrayList<ExtraEntry>()

    private var adapter: CarExtraRevenueAdapter? = null

    private var listener: OnRevenueListener? = null


    init {
        binding = DataBindingUtil
                .inflate(LayoutInflater.from(activity),
                        R.layout.popup_car_revenue, null, false)
        // Touches outside the content are delivered as outside touches.
        outsideTouchable = true
        isClippingEnabled = false
        contentView = binding.root
        RxViewUtils.clicks(binding.popupRevenueCancel){
            // The listener runs before dismiss, while the popup is still showing.
            listener?.onCancel()
            dismiss() }
        RxViewUtils.clicks(binding.popupRevenueEnsure){
            listener?.onEnsure()
            dismiss() }
        // Tapping the title reports onProtocol and leaves the popup open.
        RxViewUtils.clicks(binding.popupRevenueTitle){ listener?.onProtocol() }
        // The close button dismisses without notifying the listener.
        binding.popupRevenueClose.setOnClickListener { dismiss() }
        binding.popupRevenueRecycler.layoutManager = LinearLayoutManager(activity)
        adapter = CarExtraRevenueAdapter(activity, items)
        binding.popupRevenueRecycler.adapter = adapter
    }

    interface OnRevenueListener {
        fun onCancel()
        fun onEnsure()
        fun onProtocol()
    }
}
