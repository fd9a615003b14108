/*
 * Binds each NetCityMustItem to a single-text row and shows its name with the des part picked out
 * in bold colored text. convert takes the row's TextView and passes name and des to
 * getSpannableString. getSpannableString finds des inside name and lays a color span and a bold
 * span over that same range.
 */
package com.caltevan.client.car.intercity.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.caltevan.car.client.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import e5.NetCityMustItem

class IntercityMustAdapter  constructor(
    var context: Context,
    list: List<NetCityMustItem>
) : BaseQuickAdapter<NetCityMustItem, BaseViewHolder>(  R.layout.item_car_intercity_must, list){
 
    public override fun convert(viewHolder: BaseViewHolder, item: NetCityMustItem) {
        item.let {
            val text: TextView = viewHolder.getView<TextView>(R.id.item_intercity_text)
            // Both name and des must be non-null, because !! throws otherwise. des is the piece to
            // highlight inside name, drawn in the orange_text_6 color resource.
            val textString = getSpannableString(context, it.name!!, it.des!!, R.color.orange_text_6)
            text.text = textString
        }

    }

    /**
     * Highlights the first occurrence of [light] inside [text] in bold with the given color.
     */
    fun getSpannableString(
        context: Context,
        text: String,
        light: String,
        color: Int
    ): SpannableString {
        val spannableString = SpannableString(text)
        // des must occur in name. With text "Bring ID card" and light "ID", both spans run from 6
        // to 8, and only the first match is styled.
        val keyIndexStart = text.indexOf(light)
        val keyStart = text.indexOf(light) + light.length
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(context, color)
            ),
            keyIndexStart,
            keyStart,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            keyIndexStart,
            keyStart,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }

}
