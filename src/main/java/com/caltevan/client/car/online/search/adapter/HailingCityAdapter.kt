/*
 * Shows an alphabetical city list in which rows flagged isLetter also display their initial. It
 * also lets a side letter bar jump to the first city under a letter.
 */
package com.caltevan.client.car.online.search.adapter

import android.view.View
import com.caltevan.car.client.R
import com.caltevan.client.data.entity.online.TargetModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.util.Locale

class HailingCityAdapter(list: MutableList<TargetModel>?) :
    BaseQuickAdapter<TargetModel, BaseViewHolder>(R.layout.item_car_lib_city, list) {
    override fun convert(holder: BaseViewHolder, model: TargetModel) {
        if (holder.adapterPosition != 0 && !model.isLetter) {
            holder.getView<View>(R.id.item_city_line).visibility = View.VISIBLE
        } else {
            holder.getView<View>(R.id.item_city_line).visibility = View.GONE
        }
        val shortName = model.shortName
        // Takes the uppercase first character of shortName, so "beijing" gives "B". It is empty
        // when shortName is null or empty.
        val sortLetter: String =
            if (!shortName.isNullOrEmpty()) "" + shortName.uppercase(Locale.getDefault())[0] else ""
        // The letter label is shown only for rows flagged isLetter.
        holder.setGone(
            R.id.item_city_line,
            holder.adapterPosition != 0
        )
            .setText(R.id.item_city_name, model.cityName)
            .setGone(R.id.item_city_state, false)
            .setText(R.id.item_city_letter, sortLetter)
            .setGone(R.id.item_city_letter, model.isLetter)
    }

    /**
     * 侧边字母条：该字母首次出现的位置（按 shortName 的首字母，大写比较），没有时为 null。
     */
    fun getPositionByTag(tag: String?): Int? {
        if (tag.isNullOrEmpty()) return null
        // A linear scan returns the first match, so the jump lands on a group's start only if data
        // is sorted. Rows without a shortName are skipped. Tag "b" matches "beijing" because both
        // sides are uppercased, but a two-character tag never matches.
        for (i in data.indices) {
            val shortName = data[i].shortName
            if (!shortName.isNullOrEmpty() && shortName.uppercase(Locale.getDefault())[0].toString() == tag.uppercase(Locale.getDefault())) {
                return i
            }
        }
        return null
    }
}
