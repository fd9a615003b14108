/*
 * Binds a two-type selection list: items of type 1 render as section titles, and all others render
 * as options whose check icon and background follow isSelected.
 */
package com.caltevan.client.car.intercity.adapter

import android.text.SpannableString
import com.caltevan.car.client.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import e5.IntercitySelectItem

class IntercitySourceAdapter(data: List<IntercitySelectItem>) : BaseMultiItemQuickAdapter<IntercitySelectItem, BaseViewHolder>(data){

    var showPrice = SpannableString("")

    /**
     * These type values must match itemType on the data, because any item whose type is not 1 is
     * bound as an option.
     */
    init {
        addItemType(0, R.layout.item_car_select)
        addItemType(1, R.layout.item_car_select_title)
    }

    public override fun convert(holder: BaseViewHolder, item: IntercitySelectItem) {
        if (item.itemType == 1){
            holder.setText(R.id.tv_select_tab_title, item.text)
        } else {
            holder.setText(R.id.item_select_text, item.text)
                .setGone(R.id.item_select_icon, item.isSelected)
                .setBackgroundRes(R.id.item_select_layout, if (item.isSelected) R.drawable.car_shape_blue_6_2 else R.drawable.car_shape_blue_6_3)
        }
    }
}
