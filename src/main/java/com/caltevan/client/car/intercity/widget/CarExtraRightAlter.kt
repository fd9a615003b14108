/*
 * Renders a list of items as one text, with each item's text preceded by its own icon. setIconText
 * writes a placeholder before every item's text. It then walks the string in order and covers each
 * placeholder with a centred image span built from that item's icon.
 */
package com.caltevan.client.car.intercity.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.WidgetCarExtraRightAlterBinding
import com.caltevan.lib.util.Dip
import e5.NetCityMustItem
import o5.CenteredImageSpan

/**
 * Only the context-plus-attributes constructor exists, so the view is created by inflating a
 * layout.
 */
class CarExtraRightAlter(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private var binding: WidgetCarExtraRightAlterBinding? = DataBindingUtil
            .inflate(LayoutInflater.from(context),R.layout.widget_car_extra_right_alter,this, true)

    fun setIconText(list: List<NetCityMustItem>) {
        if (list.isEmpty()) return
        // Each item is prefixed by a placeholder that is replaced with its icon
        var content = StringBuilder()
        for (item in list) {
            content.append("##check_mark##").append(item.text)
        }
        val builder = SpannableStringBuilder(content)
        var index = 0
        for ((position, item) in list.withIndex()) {
            // Searching from the end of the previous placeholder finds each one in order. With
            // items A and B, the 14-character markers sit at 0..14 and 15..29.
            index = content.indexOf("##check_mark##", index, false)
            val drawable: Drawable? = ContextCompat.getDrawable(context, item.iconRes)
            drawable?.setBounds(0, 0, Dip.dip2px(13), Dip.dip2px(13))
            if (drawable != null) {
                // The first icon gets no margin, and later ones get 17 dp to set them apart from
                // the previous item's text.
                val margin = if (position == 0) 0 else Dip.dip2px(17)
                builder.setSpan(CenteredImageSpan(drawable, margin, Dip.dip2px(2)), index,
                        index + "##check_mark##".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            index += "##check_mark##".length
        }
        // The whole text takes the first item's colour.
        binding?.carExtraRightAlter?.setTextColor(ContextCompat.getColor(context, list[0].colorRes))
        binding?.carExtraRightAlter?.text = builder
        binding?.carExtraRightAlter?.movementMethod = LinkMovementMethod.getInstance()
    }
}
