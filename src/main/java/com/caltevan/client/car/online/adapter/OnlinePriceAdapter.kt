/*
 * Renders fee lines from FeeItem. Each item can override the default grey color and the 14dp text
 * size, and the amount is left blank when it is not positive.
 */
package com.caltevan.client.car.online.adapter

import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.caltevan.car.client.R
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.TextUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import e5.FeeItem

class OnlinePriceAdapter(private val context: Context, data: MutableList<FeeItem>?) : BaseQuickAdapter<FeeItem, BaseViewHolder>(R.layout.item_car_online_price, data) {

	override fun convert(helper: BaseViewHolder, item: FeeItem) {
		var color = ContextCompat.getColor(this.context, R.color.grey_price)
		// A color of 0 means none was set, so the grey default applies.
		if (item.color != 0) {
			color = item.color
		}
		val name = helper.getView<TextView>(R.id.item_online_price_name)
		val price = helper.getView<TextView>(R.id.item_online_price_money)
		val size = if (item.size > 0) item.size else Dip.dip2px(14)
		//名称
		name.text = item.name
		name.setTextColor(color)
		name.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())

		// Amounts that strToDouble maps to zero or less leave the price blank and its color and
		// size unchanged.
		if (TextUtil.strToDouble(item.amount) > 0) {
			//价格
			price.text = item.amount + "元"
			price.setTextColor(color)
			price.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
		} else {
			price.text = ""
		}
		//gone线
		helper.setGone(R.id.item_online_price_gap, item.isGone)

	}

}
