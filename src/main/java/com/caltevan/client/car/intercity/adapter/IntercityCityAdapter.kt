/*
 * Binds city search results into a letter-indexed list. Each row shows the city name, its parent
 * names and a coloured label from CityLabelType.
 */
package com.caltevan.client.car.intercity.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.caltevan.car.client.R
import com.caltevan.client.data.dao.CarCityResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import enums.CityLabelType
import java.util.Locale

class IntercityCityAdapter(var context: Context, list: MutableList<CarCityResult>)
    : BaseQuickAdapter<CarCityResult, BaseViewHolder>(R.layout.item_car_lib_city, list) {

    override fun convert(holder: BaseViewHolder, item: CarCityResult) {
        // The divider is hidden on the first row and on letter rows, so none appears above a
        // section heading.
        if(holder.layoutPosition == 0 || item.getIsLetter()){
            holder.getView<View>(R.id.item_city_line).visibility = View.GONE
        }else{
            holder.getView<View>(R.id.item_city_line).visibility = View.VISIBLE
        }

        // Uses the first character of shortEnName, uppercased, or # when it is null; the letter
        // view shows only on letter rows.
        holder.setText(R.id.item_city_letter,(item.getShortEnName() ?: "#").uppercase(Locale.getDefault())[0].toString())
            .setGone(R.id.item_city_letter,item.getIsLetter())
        val label: CityLabelType?
        val labelStr: String
        // Type 0 always uses the CITY label with blank text, so its defaultLabel appears. Other
        // types map item.label and fall back to that label's default when getLabelName is null or
        // blank.
        when (item.getItemType()) {
            0 -> {
                label = CityLabelType.CITY
                labelStr = ""
            }
            else -> {
                label = CityLabelType.fromLabel(item.label)
                labelStr = item.getLabelName() ?: ""
            }
        }

        holder.setText(R.id.item_city_name,item.getDisplayName())
            .setText(R.id.item_city_extra,item.getDisplayFullParentName())

        val stateView = holder.getView(R.id.item_city_state) as TextView
        // A null label from fromLabel leaves the state view untouched.
        label?.let {
            stateView.setBackgroundResource(it.backgroundRes)
            stateView.text = if(labelStr.isBlank()) it.defaultLabel else labelStr
            stateView.setTextColor(it.textColorRes)
        }

    }

}
