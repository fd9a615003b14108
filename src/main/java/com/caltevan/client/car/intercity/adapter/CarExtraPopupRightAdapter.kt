/*
 * Binds each NetCityMustItem to a popup row with its name, description and a Glide-loaded icon.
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

class CarExtraPopupRightAdapter(var context: Context, list: List<NetCityMustItem>)
            : BaseQuickAdapter<NetCityMustItem, BaseViewHolder>(R.layout.item_car_extra_popup_right, list) {

    override fun convert(holder: BaseViewHolder, item: NetCityMustItem) {
        holder.setText(R.id.car_extra_popup_right_name,item.name)
            .setText(R.id.car_extra_popup_right_dec,item.desc)
        holder.getView<ImageView>(R.id.car_extra_popup_right_icon).apply {
            // iconRes is both placeholder and error image, so a missing or failing iconUrl still
            // shows the local icon.
            val options = RequestOptions()
                .placeholder(item.iconRes)
                .error(item.iconRes)
            // The qualified this is needed because inside apply this is the ImageView.
            Glide.with(this@CarExtraPopupRightAdapter.context).load(item.iconUrl).apply(options).into(this)
        }
    }

}
