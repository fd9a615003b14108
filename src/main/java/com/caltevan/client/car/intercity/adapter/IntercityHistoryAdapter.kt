/*
 * Shows recently picked places with their display name and the city name beneath it.
 */
package com.caltevan.client.car.intercity.adapter

import com.caltevan.car.client.R
import com.caltevan.client.data.dao.CarCityResult
import com.caltevan.client.data.entity.car.CarCityType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class IntercityHistoryAdapter(list: MutableList<CarCityResult>)
    : BaseQuickAdapter<CarCityResult, BaseViewHolder>(R.layout.item_car_intercity_history, list) {

    override fun convert(holder: BaseViewHolder, item: CarCityResult) {
        // The city line appears only for entries whose type is not CITY, since setGone takes a
        // visible flag.
        holder.setText(R.id.item_intercity_history_name,item.getDisplayName())
            .setText(R.id.item_intercity_history_dec,item.getCityName())
            .setGone(R.id.item_intercity_history_dec,item.getCityType() != CarCityType.CITY)
    }

}
