/*
 * A list adapter that shows each passenger's name as a tag, drawing checked passengers in blue
 * with a blue frame and unchecked ones in dim text with a grey frame.
 */
package com.caltevan.base.passenger.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.caltevan.base.R
import com.caltevan.base.data.global.Passenger
import com.caltevan.base.util.BaseLibUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ShortcutsCheckedAdapter(var context : Context, list : List<Passenger>) :
    BaseQuickAdapter<Passenger, BaseViewHolder>(R.layout.item_lib_shortcuts, list) {

    /**
     * Colour and background are both chosen from item.isChecked on every bind, so a recycled row
     * never keeps the look of its previous passenger; setCustomBold then styles the same name
     * view.
     */
    override fun convert(holder: BaseViewHolder, item: Passenger) {
        val id = R.id.base_shortcuts_name
        holder.setText(id, item.name)
            .setTextColor(id, ContextCompat.getColor(context,if (item.isChecked) R.color.blue_8 else R.color.text_dim))
            .setBackgroundRes(id, if (item.isChecked) R.drawable.shape_blue_frame_4_4 else R.drawable.shape_grey_frame_4_2)
        BaseLibUtil.setCustomBold(holder, id)
    }
}
