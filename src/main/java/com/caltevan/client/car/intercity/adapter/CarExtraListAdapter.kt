/*
 * Builds the add-on list shown with a ticket: type 0 rows show a service package, type 1 rows a
 * member card priced against ticketPrice, and other types a plain card. Types 0 and 1 share one
 * layout and differ in colours, tip text and the benefit list passed to CarExtraRightAlter. Child
 * clicks are only registered here and reach the adapter's item-child click listener.
 */
package com.caltevan.client.car.intercity.adapter

import android.content.Context
import android.text.SpannableString
import androidx.core.content.ContextCompat
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.caltevan.client.car.intercity.widget.CarExtraRightAlter
import com.caltevan.lib.util.TextUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import e5.ExtraEntry
import e5.NetCityMustItem

class CarExtraListAdapter(var context: Context, data: MutableList<ExtraEntry>, var ticketPrice: Double) :
    BaseMultiItemQuickAdapter<ExtraEntry, BaseViewHolder>(data) {
    /**
     * Set by the caller before a refresh. It appears as the ticket price on type 0 rows and as the
     * amount on plain cards; type 1 rows compute their own price.
     */
    var showPrice = SpannableString("")

    //0 服务包 1 会员卡 其他 普通卡片
    init {
        addItemType(0, R.layout.item_car_extra_view)
        addItemType(1,R.layout.item_car_extra_view)
        addItemType(2,R.layout.item_car_normal_card)
    }

    override fun convert(holder: BaseViewHolder, item: ExtraEntry) {
        // Each branch picks the view to embolden, and setCustomBold runs once after the when.
        var boldId = 0
        when(item.itemType){
            0 -> {
                boldId = R.id.item_car_extra_name
                // If servicePackageInfo is null the row's texts are left unset, but the click
                // targets below are still registered.
                item.servicePackageInfo?.run {
                    val price:String = TextUtil.subZeroAndDot(realPrice)
                    val morePrice: String = "" + price
                    holder.setText(R.id.item_car_extra_tip,label)
                        .setText(R.id.item_car_extra_ticket_price,showPrice)
                        .setText(R.id.item_car_extra_more_price,morePrice)
                        .setText(R.id.item_car_extra_name,name)
                        .setTextColor(R.id.item_car_extra_tip,ContextCompat.getColor(context,R.color.blue_8))
                        .setBackgroundRes(R.id.item_car_extra_tip,R.drawable.car_shape_blue_trans_lt_rb_8)
                        .setBackgroundRes(R.id.item_car_extra_right_layout,R.drawable.car_shape_blue_8_g_b)
                    // Each benefit name becomes a blue tick entry; a null benefitDtos leaves the
                    // right-hand list untouched.
                    benefitDtos?.apply {
                        val list = ArrayList<NetCityMustItem>()
                        forEach {
                            list.add(NetCityMustItem(it.name, R.color.car_blue_text_17, R.mipmap.icon_correct_blue, ""))
                        }
                        holder.getView<CarExtraRightAlter>(R.id.item_car_extra_right).setIconText(list)
                    }
                }
                holder.addOnClickListener(R.id.item_car_extra_right_click)
                    .addOnClickListener(R.id.item_car_extra_submit_click)
            }
            1 -> {
                boldId = R.id.item_car_extra_name
                item.memberLineResult?.apply {
                    // firstSave stays text for the tip and is parsed here for the arithmetic and
                    // the visibility test.
                    val firstSave = TextUtil.strToDouble(this.firstSave)
                    //出行卡后价格
                    val subPrice = ticketPrice - firstSave
                    // Price after the card, floored at 0.01: ticketPrice 50 with firstSave 12
                    // gives 38, while 30 with 30 gives 0 and so shows 0.01.
                    val price: String = if (subPrice > 0) TextUtil.subZeroAndDot(subPrice) else "0.01"
                    val morePrice: String = "" + TextUtil.subZeroAndDot(memberCardSellPrice)
                    val name: String? = if (TextUtil.isEmptyString(cardNameShort)) memberCardName else cardNameShort

                    // The tip shows the raw firstSave string; setVisible makes it INVISIBLE,
                    // keeping its space, when the parsed value is not above 0.
                    holder.setText(R.id.item_car_extra_tip,"本单最高省¥${this.firstSave}")
                        .setVisible(R.id.item_car_extra_tip,firstSave > 0)
                        .setText(R.id.item_car_extra_ticket_price,price)
                        .setText(R.id.item_car_extra_more_price,morePrice)
                        .setText(R.id.item_car_extra_name,name)
                        .setTextColor(R.id.item_car_extra_tip,ContextCompat.getColor(context,R.color.orange_text_10))
                        .setBackgroundRes(R.id.item_car_extra_tip,R.drawable.shape_orange_trans_lt_rb_8)
                        .setBackgroundRes(R.id.item_car_extra_right_layout,R.drawable.car_shape_orange_8_g_b)

                    (rightDiscountShows?.split(",")?:bNames)?.apply {
                        // Entries come from rightDiscountShows split on commas, or from bNames
                        // when that is null, each shown as an orange tick.
                        val list = ArrayList<NetCityMustItem>()
                        forEach {
                            list.add(NetCityMustItem(it, R.color.car_brown_text_1, R.mipmap.icon_correct_orange, ""))
                        }
                        holder.getView<CarExtraRightAlter>(R.id.item_car_extra_right).setIconText(list)
                    }
                }
                holder.addOnClickListener(R.id.item_car_extra_right_click)
                    .addOnClickListener(R.id.item_car_extra_submit_click)
            }
            else -> {
                // Plain cards embolden their own name view and only show showPrice and a next-step
                // click.
                boldId = R.id.car_card_normal_name
                holder.setText(R.id.car_card_normal_amount,showPrice)
                    .addOnClickListener(R.id.car_card_normal_next_click)
            }
        }
        BaseLibUtil.setCustomBold(holder,boldId)
    }
}
