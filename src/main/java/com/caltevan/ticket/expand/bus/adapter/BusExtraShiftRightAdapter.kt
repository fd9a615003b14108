/*
 * Shows one row per NetCityMustItem, with its text and an icon loaded by Glide from the item's
 * URL. The item's local icon resource appears while the image loads and when the load fails.
 */
package com.caltevan.ticket.expand.bus.adapter

import android.content.Context
import android.widget.ImageView
import com.caltevan.car.client.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import e5.NetCityMustItem

class BusExtraShiftRightAdapter(context: Context, list: List<NetCityMustItem>) :
    BaseQuickAdapter<NetCityMustItem, BaseViewHolder>(
        R.layout.item_car_service_package_right,
        list
    ) {
    var context: Context

    init {
        this.context = context
    }

    /**
     * The same resource is used as both placeholder and error image, so a row always has some icon
     * even when the URL load does not succeed.
     */
    protected override fun convert(helper: BaseViewHolder, item: NetCityMustItem) {
        helper.setText(R.id.car_package_right_name, item.getText())

        val iv = helper.getView<ImageView>(R.id.car_package_right_icon)
        val requestOptions =
            RequestOptions().placeholder(item.getIconRes()).error(item.getIconRes())

        Glide.with(context)
            .load(item.getIconUrl())
            .apply(requestOptions)
            .into(iv)
    }
}
