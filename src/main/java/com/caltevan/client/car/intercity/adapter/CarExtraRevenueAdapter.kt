/*
 * Binds each NetCityMustItem to a revenue row: name text tinted with the item's colour and a local
 * icon.
 */
package com.caltevan.client.car.intercity.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.caltevan.car.client.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import e5.NetCityMustItem

class CarExtraRevenueAdapter(var context: Context, list: List<NetCityMustItem>)
            : BaseQuickAdapter<NetCityMustItem, BaseViewHolder>(R.layout.item_car_extra_revenue_right, list) {

    override fun convert(holder: BaseViewHolder, item: NetCityMustItem) {
        // colorRes is a resource id, so it is resolved to a colour int here, because setTextColor
        // expects the colour value.
        val colorText: Int = ContextCompat.getColor(context, item.colorRes)
        holder.setText(R.id.car_extra_revenue_right_text,item.name)
            .setTextColor(R.id.car_extra_revenue_right_text, colorText)
            .setImageResource(R.id.car_extra_revenue_right_icon,item.iconRes)
    }

}
