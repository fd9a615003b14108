/*
 * Renders a customer-service benefit row: the constructor inflates its layout into this
 * LinearLayout and bolds the name and description, and setServiceData reveals the layout, writes
 * the texts and attaches click handlers through RxViewUtils.clicks. The online button gets a
 * MarkerClickListener and the phone button a LocationPermissionListener that also holds the
 * benefit; both receive this widget, whose OnServicePackageTelListener offers onService and onCall
 * with a phone number.
 */
package com.caltevan.client.car.intercity.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.caltevan.base.data.global.ServicePackageBenefitOnce
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.WidgetCarServicePackageTelBinding
import com.caltevan.client.util.RxViewUtils
import location.LocationPermissionListener
import p2.MarkerClickListener

@SuppressLint("ViewConstructor")
class ServicePackageTel(context: Context) : LinearLayout(context) {

    companion object {
        const val defaultValue: Int = 0
    }

    var binding: WidgetCarServicePackageTelBinding? = null
    var listener: OnServicePackageTelListener? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.widget_car_service_package_tel, this, true
        )

        BaseLibUtil.setCustomBold(binding?.servicePackageServiceName)
        BaseLibUtil.setCustomBold(binding?.servicePackageServiceDec)
    }

    @SuppressLint("SetTextI18n")
    fun setServiceData(benefit: ServicePackageBenefitOnce, ordinal: String) {
        // Visibility is set here, when data arrives, rather than at inflation.
        binding?.servicePackageServiceLayout?.visibility = View.VISIBLE
        binding?.servicePackageServiceName?.text = "权益${ordinal}: ${benefit.name}"
        binding?.servicePackageServiceDec?.text = benefit.name
        RxViewUtils.clicks(binding?.servicePackageServiceOnline, MarkerClickListener(9, this))
        // The phone handler is built with the benefit passed to this call.
        RxViewUtils.clicks(binding?.servicePackageServicePhone, LocationPermissionListener(1, benefit, this))
    }

    fun setServicePackageInsureListener(listener: OnServicePackageTelListener) {
        this.listener = listener
    }

    /**
     * Host callbacks: onService for the online entry and onCall with a phone number.
     */
    interface OnServicePackageTelListener {
        fun onService()
        fun onCall(phone: String)
    }
}
