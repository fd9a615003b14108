/*
 * Binds each NetCityMustItem to a service package row showing its name and an icon loaded by Glide
 * from iconUrl.
 */
package com.caltevan.client.car.intercity.adapter

import android.content.Context
import android.widget.ImageView
import com.caltevan.car.client.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import e5.NetCityMustItem

class CarExtraShiftRightAdapter(var context: Context, list: List<NetCityMustItem>)
            : BaseQuickAdapter<NetCityMustItem, BaseViewHolder>(R.layout.item_car_service_package_right, list) {

    override fun convert(holder: BaseViewHolder, item: NetCityMustItem) {
        holder.setText(R.id.car_package_right_name,item.name)
        holder.getView<ImageView>(R.id.car_package_right_icon).apply {
            // The local iconRes stands in while loading and replaces the image when the load fails
            // or iconUrl is null.
            val option: RequestOptions = RequestOptions()
                .placeholder(item.iconRes)
                .error(item.iconRes)
            Glide.with(this@CarExtraShiftRightAdapter.context).load(item.iconUrl).apply(option).into(this)
        }
    }

}
