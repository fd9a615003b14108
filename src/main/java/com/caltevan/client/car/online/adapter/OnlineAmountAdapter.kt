/*
 * Renders one fare-breakdown row per AmountInfo, with the row's flags choosing line and copy
 * visibility, text weight, color and amount size. Starting-fare rows get a fixed label and, when
 * their name holds mileage and duration markers, two extra views that show those values.
 */
package com.caltevan.client.car.online.adapter

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.caltevan.car.client.R
import com.caltevan.client.data.entity.online.AmountInfo
import com.caltevan.client.util.CarTextUtil
import com.caltevan.lib.util.Dip
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * resId is a color resource, resolved once here and used for every row that is not flagged orange.
 */
class OnlineAmountAdapter(private val context: Context, list: List<AmountInfo>, resId: Int) : BaseQuickAdapter<AmountInfo, BaseViewHolder>(R.layout.item_car_online_amount, list) {
	private val defaultColor: Int = ContextCompat.getColor(context, resId)
	override fun convert(helper: BaseViewHolder, info: AmountInfo) {
		// In this adapter library setGone shows the view when the flag is true, so isLine and
		// isCopy reveal their views.
		helper.setGone(R.id.item_online_amount_line, info.isLine)
				.setGone(R.id.item_online_amount_copy, info.isCopy)

		// 金额
		val moneyView = helper.getView<TextView>(R.id.item_online_amount_money)

		// 名称
		val financialView = helper.getView<TextView>(R.id.item_online_amount_name)
		// Name and amount share one weight, set again on each bind so a recycled view does not
		// keep the previous row's bold style.
		var textStyle: Typeface? = Typeface.defaultFromStyle(Typeface.NORMAL)
		if (info.isBold) {
			textStyle = Typeface.defaultFromStyle(Typeface.BOLD)
		}
		financialView.typeface = textStyle
		moneyView.typeface = textStyle

		val color = if (info.isOrange) ContextCompat.getColor(context, R.color.orange_3) else defaultColor
		moneyView.setTextColor(color)
		financialView.setTextColor(color)

		// 赋值
		if (info.isCopy) {
			// 明细，大小差异化
			moneyView.text = info.amount
			moneyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(12).toFloat())
		} else {
			// 明细
			moneyView.text = info.amount
			moneyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(13).toFloat())
			// Only non-copy rows reset letter spacing; copy rows keep whatever spacing the view
			// already has.
			moneyView.letterSpacing = 0.0f
		}

		// 起步价增加里程时长
		val starFare = "starting_fare" == info.amountType
		helper.setText(R.id.item_online_amount_name, if (starFare) "起步价" else info.name)

		// 获取起步价范围
		var mile = ""
		var time = ""
		if (starFare) {
			// Mileage is the text between 含里程 and 公里 in the name and duration the text between 含时长
			// and 分钟; other rows keep both empty, which hides those views.
			mile = CarTextUtil.substringBetween(info.name ?: "", "含里程", "公里")
			time = CarTextUtil.substringBetween(info.name ?: "", "含时长", "分钟")
		}
		// 起步价
		helper.setGone(R.id.item_online_amount_mile, !mile.isNullOrBlank())
				.setGone(R.id.item_online_amount_time, !time.isNullOrBlank())
				.setText(R.id.item_online_amount_mile, mile)
				.setText(R.id.item_online_amount_time, time)
	}

}
