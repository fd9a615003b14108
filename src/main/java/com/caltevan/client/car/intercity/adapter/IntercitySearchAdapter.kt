/*
 * Lists city and station search results in two row layouts, chosen by itemType. convert fills in
 * the name, using highlight markup when present, and the parent name. It then calls bindState to
 * style the row's label from a CityLabelType. City rows always get CITY with its default name, and
 * station rows get the type derived from their label.
 */
package com.caltevan.client.car.intercity.adapter

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.TextView

import com.caltevan.car.client.R
import com.caltevan.client.data.dao.CarCityResult
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import enums.CityLabelType

class IntercitySearchAdapter constructor(
    context: Context,
    list: List<CarCityResult>
) : BaseMultiItemQuickAdapter<CarCityResult, BaseViewHolder>(list) {

    init {
        this.addItemType(0, R.layout.item_car_lib_city)
        this.addItemType(1, R.layout.item_car_lib_station)
    }

    public override fun convert(viewHolder: BaseViewHolder, item: CarCityResult) {
        val carCityResult = item as CarCityResult
        // Type 0 is a city row. Every other type takes the station branch and its layout ids.
        if (carCityResult.itemType == 0) {
            if (viewHolder.layoutPosition == 0) {
                viewHolder.getView<View>(R.id.item_city_line).visibility = View.GONE
            }
            viewHolder.setText(
                R.id.item_city_name,
                Html.fromHtml(carCityResult.getHighLight() ?: carCityResult.getDisplayName())
            )
                .setText(R.id.item_city_extra, carCityResult.getDisplayFullParentName())
            bindState(viewHolder.getView(R.id.item_city_state), CityLabelType.CITY, "")
        } else {
            viewHolder.setText(
                R.id.item_city_station_name,
                Html.fromHtml(carCityResult.getHighLight() ?: carCityResult.getDisplayName())
            )
                .setText(
                    R.id.item_city_station_extra,
                    carCityResult.getDisplayFullParentName()
                )
            // When this gives null, bindState changes nothing, so the label keeps its layout
            // default or its earlier look.
            val cityLabelType = CityLabelType.fromLabel(carCityResult.label)
            bindState(
                viewHolder.getView(R.id.item_city_station_state),
                cityLabelType,
                carCityResult.getLabelName() ?: ""
            )
        }
    }

    /**
     * Styles the label view for the given type; a blank text falls back to the type's default name.
     */
    fun bindState(
        label: TextView,
        type: CityLabelType?,
        text: String
    ) {
        if (type != null) {
            label.setBackgroundResource(type.backgroundResource)
            // A blank text, such as the "" passed for city rows, shows type.defaultName instead.
            label.text = if (text.isBlank()) type.defaultName else text
            label.setTextColor(type.textColor)
        }
    }
}
