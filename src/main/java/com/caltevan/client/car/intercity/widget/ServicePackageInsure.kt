/*
 * Renders one insurance benefit of a service package as a LinearLayout that inflates its own
 * content: the constructor inflates the data-binding layout into itself and bolds two titles, then
 * setInsureData fills the title, the phone text and a vertical list of InsureItem rows. Child
 * clicks in that list go to an ItemChildClickListener built from the same list and this widget,
 * and a host registers OnServicePackageInsureListener to receive onPdf with a URL.
 */
package com.caltevan.client.car.intercity.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.base.data.global.ServicePackageBenefitOnce
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.WidgetCarServicePackageInsureBinding
import com.caltevan.client.car.intercity.adapter.CarPackageInsureAdapter
import com.caltevan.lib.util.TextUtil
import insure.InsureItem
import itemchild.ItemChildClickListener
import route.OrderStatus2

@SuppressLint("ViewConstructor")
class ServicePackageInsure(context: Context) : LinearLayout(context) {

    companion object {
        const val defaultValue: Int = 0
    }

    var binding: WidgetCarServicePackageInsureBinding? = null
    var adapter: CarPackageInsureAdapter? = null
    var listener: OnServicePackageInsureListener? = null

    init {
        // attachToRoot is true, so the inflated views become children of this LinearLayout itself.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.widget_car_service_package_insure, this, true
        )

        BaseLibUtil.setCustomBold(binding?.servicePackageBenefitName)
        BaseLibUtil.setCustomBold(binding?.servicePackageInsurePhoneTitle)
    }

    @SuppressLint("SetTextI18n")
    fun setInsureData(
        benefit: ServicePackageBenefitOnce,
        ordinal: String,
        insureList: List<InsureItem>,
        status: OrderStatus2?,
        phone: String?
    ) {
        // The title is the ordinal followed by the benefit name, e.g. ordinal "1" and name
        // "Accident" give 权益1: Accident.
        binding?.servicePackageBenefitName?.text = "权益${ordinal}: ${benefit.name}"
        binding?.servicePackageInsurePhone?.text = TextUtil.getSecretPhone(phone)
        binding?.servicePackageInsureRecycler?.layoutManager = LinearLayoutManager(context)
        // Each call builds a fresh layout manager and adapter over insureList, so a repeated call
        // replaces the previous rows rather than adding to them.
        adapter = CarPackageInsureAdapter(context, insureList, status)
        binding?.servicePackageInsureRecycler?.adapter = adapter
        binding?.servicePackageInsureRecycler?.isNestedScrollingEnabled = false

        // The listener gets the same insureList instance the adapter displays, plus this widget.
        adapter?.setOnItemChildClickListener(ItemChildClickListener(insureList, this))
    }

    fun setServicePackageInsureListener(listener: OnServicePackageInsureListener) {
        this.listener = listener
    }

    /**
     * Callback for opening a PDF by URL, registered through setServicePackageInsureListener.
     */
    interface OnServicePackageInsureListener {
        fun onPdf(url: String)
    }
}
