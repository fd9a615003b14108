/*
 * Shows a ticket-style benefit: the constructor inflates the layout into this LinearLayout and
 * bolds the name and description, and setBenefitData writes the ordinal title, the benefit name
 * and the passenger text, then places a passenger icon to the left of that text.
 */
package com.caltevan.client.car.intercity.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.caltevan.base.data.global.ServicePackageBenefitOnce
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.WidgetCarServicePackageTicketBinding
import com.caltevan.lib.util.Dip

@SuppressLint("ViewConstructor")
class ServicePackageTicket(context: Context) : LinearLayout(context) {

    var binding: WidgetCarServicePackageTicketBinding? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.widget_car_service_package_ticket, this, true
        )

        BaseLibUtil.setCustomBold(binding?.servicePackageTicketName)
        BaseLibUtil.setCustomBold(binding?.servicePackageTicketDec)
    }

    @SuppressLint("SetTextI18n")
    fun setBenefitData(benefit: ServicePackageBenefitOnce, ordinal: String, passenger: String) {
        val showName = "权益${ordinal}: ${benefit.name}"

        binding?.servicePackageTicketName?.text = showName
        binding?.servicePackageTicketDec?.text = benefit.name
        binding?.servicePackageTicketPassenger?.text = passenger

        // setCompoundDrawables draws with the drawable's current bounds, so they are first set to
        // 16 by 16 dp converted by Dip.dip2px; without setBounds the icon would have empty bounds.
        // If the drawable is null the passenger text simply shows no icon.
        val drawable = ContextCompat.getDrawable(context, R.mipmap.car_icon_passenger_package)
        drawable?.setBounds(0, 0, Dip.dip2px(16), Dip.dip2px(16))
        // Dip.dip2px(6) sets the gap between the icon and the passenger text.
        binding?.servicePackageTicketPassenger?.compoundDrawablePadding = Dip.dip2px(6)
        binding?.servicePackageTicketPassenger?.setCompoundDrawables(drawable, null, null, null)
    }
}
