/*
 * Renders recommended places as selectable labels, styled by each bean's choice flag; the context
 * is kept to resolve colours.
 */
package com.caltevan.client.car.online.search.adapter

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.caltevan.car.client.R
import com.caltevan.client.data.dao.SearchBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HailingRecommendAdapter(var context: Context, var list: List<SearchBean>) :
    BaseQuickAdapter<SearchBean, BaseViewHolder>(R.layout.item_car_hailing_recommend, list) {
    override fun convert(holder: BaseViewHolder, bean: SearchBean) {
        val name = holder.getView<View>(R.id.item_hailing_recommend_name) as AppCompatTextView
        name.text = bean.title
        // Selected beans get blue text with a blue frame, and others get black text on a grey
        // shape. Both are set on every bind, so recycled views never keep a stale style.
        name.setTextColor(
            ContextCompat.getColor(
                context,
                if (bean.choice) R.color.blue_8 else R.color.black
            )
        )
        name.setBackgroundResource(
            if (bean.choice) R.drawable.car_shape_blue_frame_8_1 else R.drawable.car_shape_grey_8_2
        )
    }
}
