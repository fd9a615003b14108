/*
 * Full-screen popup that presents selling-point information for a bus order. The init block
 * inflates its layout standalone, makes it the content view, marks the window outside-touchable,
 * turns clipping off so it may extend past the screen edges, and attaches click handlers to the
 * cancel, ensure, title and close views, each built with this popup. bindSellPoint fills one
 * TextImage from a SellPointInfo, and listener holds the OnRevenueListener that callers assign.
 */
package com.caltevan.ticket.expand.bus.widget

import actions.AddressResultCallback
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import callbacks.ReportMapClickListener
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.PicassoUtil
import com.caltevan.lib.widget.TextImage
import com.caltevan.ticket.client.R
import com.caltevan.ticket.client.databinding.PopupBusRevenueBinding
import com.caltevan.ticket.data.entity.bus.SellPointInfo
import handlers.RevenueTitleClickListener
import listeners.TorchTextClickListener

class BusRevenuePopup(val activity: Activity) : PopupWindow(MATCH_PARENT, MATCH_PARENT) {
    /**
     * Public and null until a caller assigns it.
     */
    var listener: OnRevenueListener? = null
    private val binding: PopupBusRevenueBinding

    init {
        // Inflated with no parent and not attached, because a PopupWindow has no parent view; the
        // root becomes the content view below.
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.popup_bus_revenue, null, false)
        this.isOutsideTouchable = true
        this.isClippingEnabled = false
        contentView = binding.root
        RxViewUtils.clicks(binding.popupRevenueCancel, AddressResultCallback(13, this))
        RxViewUtils.clicks(binding.popupRevenueEnsure, ReportMapClickListener(13, this))
        RxViewUtils.clicks(binding.popupRevenueTitle, RevenueTitleClickListener(11, this))
        binding.popupRevenueClose.setOnClickListener(TorchTextClickListener(4, this))
    }

    /**
     * A null info leaves the image untouched, including its visibility; otherwise the image is
     * shown, its text set, and iconUrl loaded into its image view through PicassoUtil with i
     * passed on unchanged.
     */
    fun bindSellPoint(info: SellPointInfo?, image: TextImage, i: Int) {
        if (info != null) {
            image.visibility = View.VISIBLE
            image.setText(info.desc)
            PicassoUtil.picasso(activity, info.iconUrl, i, image.imageView)
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    interface OnRevenueListener {
        fun onProtocol()
        fun onCancel()
        fun onEnsure()
    }


}
