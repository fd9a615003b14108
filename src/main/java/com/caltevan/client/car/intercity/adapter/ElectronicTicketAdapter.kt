/*
 * Renders electronic ticket details as title and value rows, taken from each NetCityMustItem's
 * name and desc.
 */
package com.caltevan.client.car.intercity.adapter

import com.caltevan.car.client.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import e5.NetCityMustItem

class ElectronicTicketAdapter(list: List<NetCityMustItem>?) : BaseQuickAdapter<NetCityMustItem, BaseViewHolder>(R.layout.item_car_electronic_ticket, list) {

    override fun convert(holder: BaseViewHolder, item: NetCityMustItem) {

        // Null or blank fields show a dash, so empty values still fill the row.
        val title = if(item.name.isNullOrBlank()) "-" else item.name
        val value = if(item.desc.isNullOrBlank()) "-" else item.desc
        holder.setText(R.id.item_electronic_ticket_title,title)
            .setText(R.id.item_electronic_ticket_value,value)

    }
}
