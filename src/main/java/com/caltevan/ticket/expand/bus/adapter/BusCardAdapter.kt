/*
 * Binds the cards under a bus shift: a plain fare card, a member-card upsell card and a
 * revenue-strategy upsell card. The item type picks the layout; types 1 and 2 share one layout but
 * take their text, colours and selling points from different fields. showPrice and ticketPrice are
 * set by the caller and read each time a row is bound. The child views whose clicks are registered
 * can then be told apart by the adapter's child-click listener.
 */
package com.caltevan.ticket.expand.bus.adapter

import android.content.Context
import android.text.SpannableString
import androidx.core.content.ContextCompat
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.client.car.intercity.widget.CarExtraRightAlter
import com.caltevan.lib.util.TextUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.entity.bus.BusCardBean
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import e5.NetCityMustItem

class BusCardAdapter(
    var context: Context,
    list: List<BusCardBean>,
    var ticketPrice: Double
) : BaseMultiItemQuickAdapter<BusCardBean, BaseViewHolder>(list) {

    /**
     * The formatted fare shown on type 0 cards and as the ticket price on type 2 cards; it starts
     * empty until the caller assigns it.
     */
    var showPrice = SpannableString("")

    /**
     * Type 0 uses the normal card layout, while types 1 and 2 share the extra view layout.
     */
    init {
        addItemType(0, R.layout.item_car_normal_card)
        addItemType(1, R.layout.item_car_extra_view)
        addItemType(2, R.layout.item_car_extra_view)
    }

    protected override fun convert(helper: BaseViewHolder, item: BusCardBean) {
        when (item.getItemType()) {
            0 -> {
                helper.setText(R.id.car_card_normal_amount, showPrice)
                    .addOnClickListener(R.id.car_card_normal_next_click)
                BaseLibUtil.setCustomBold(helper, R.id.car_card_normal_name)
            }

            1 -> {
                val memberLineResult = item.memberLineResult
                // When memberLineResult is null, none of the card's views are set here.
                if (memberLineResult != null) {
                    // Example: with ticketPrice 50 and firstSave "8", the card shows
                    // subZeroAndDot(42.0). A saving of 50 or more leaves no positive difference,
                    // so the card shows "0.01".
                    var firstSave = TextUtil.strToDouble(memberLineResult.firstSave)
                    val firstPrice: String = if (this.ticketPrice - firstSave > 0)
                        TextUtil.subZeroAndDot(this.ticketPrice - firstSave)
                    else
                        "0.01"
                    val morePrice = "" +
                            TextUtil.subZeroAndDot(memberLineResult.memberCardSellPrice)
                    // The short card name is used unless it is empty, in which case the full
                    // member card name is used.
                    val nameMore: String? = if (TextUtil.isEmptyString(memberLineResult.cardNameShort)
                    )
                        memberLineResult.memberCardName
                    else
                        memberLineResult.cardNameShort

                    // The saving tip is shown only when the parsed saving is above zero; orange
                    // styling marks the member card variant.
                    helper.setText(
                        R.id.item_car_extra_tip,
                        "本单最高省¥" + memberLineResult.firstSave
                    )
                        .setVisible(R.id.item_car_extra_tip, firstSave > 0)
                        .setText(R.id.item_car_extra_ticket_price, firstPrice)
                        .setText(R.id.item_car_extra_more_price, morePrice)
                        .setText(R.id.item_car_extra_name, nameMore)
                        .setTextColor(
                            R.id.item_car_extra_tip,
                            ContextCompat.getColor(context, R.color.orange_text_10)
                        )
                        .setBackgroundRes(
                            R.id.item_car_extra_tip,
                            R.drawable.shape_orange_trans_lt_rb_8
                        )
                        .setBackgroundRes(
                            R.id.item_car_extra_right_layout,
                            R.drawable.car_shape_orange_8_g_b
                        )

                    var discountNames: List<String?>? = null
                    val rightDiscountShows = memberLineResult.rightDiscountShows
                    // Comma-separated rightDiscountShows take precedence, so "A,B" gives two
                    // entries; otherwise bNames is used as the list.
                    if (rightDiscountShows != null) {
                        discountNames = rightDiscountShows.split(",")
                    } else {
                        discountNames = memberLineResult.bNames as List<String?>?
                    }
                    if (discountNames != null) {
                        val listItem: MutableList<NetCityMustItem?> =
                            ArrayList<NetCityMustItem?>()
                        // Each name becomes an item with brown text, an orange check icon and an
                        // empty icon URL, which CarExtraRightAlter then shows.
                        for (value in discountNames) {
                            listItem.add(
                                NetCityMustItem(
                                    value,
                                    R.color.car_brown_text_1,
                                    R.mipmap.icon_correct_orange,
                                    ""
                                )
                            )
                        }

                        val alter = helper.getView<CarExtraRightAlter?>(R.id.item_car_extra_right)
                        alter!!.setIconText(listItem.filterNotNull())
                    }

                    // Registering both click targets lets the child-click handler tell the details
                    // area from the submit button.
                    helper.addOnClickListener(R.id.item_car_extra_right_click)
                        .addOnClickListener(R.id.item_car_extra_submit_click)
                    BaseLibUtil.setCustomBold(helper, R.id.item_car_extra_name)
                }
            }

            2 -> {
                val guide = item.revenueStrategyInfo
                if (guide != null) {
                    val displayPrice =
                        "" + TextUtil.subZeroAndDot(guide.sellPrice)
                    // The tip shows sellPointTitle and is hidden when that title is null or blank;
                    // blue styling marks the revenue-strategy variant.
                    helper.setText(
                        R.id.item_car_extra_tip,
                        (guide.sellPointTitle) ?: ""
                    )
                        .setVisible(
                            R.id.item_car_extra_tip,
                            if ((guide.sellPointTitle == null)) false else !guide.sellPointTitle!!.isBlank()
                        )
                        .setText(R.id.item_car_extra_ticket_price, showPrice)
                        .setText(R.id.item_car_extra_more_price, displayPrice)
                        .setText(R.id.item_car_extra_name, guide.sellPointText)
                        .setTextColor(R.id.item_car_extra_tip, ContextCompat.getColor(context, R.color.blue_8))
                        .setBackgroundRes(
                            R.id.item_car_extra_tip,
                            R.drawable.car_shape_blue_trans_lt_rb_8
                        )
                        .setBackgroundRes(
                            R.id.item_car_extra_right_layout,
                            R.drawable.car_shape_blue_8_g_b
                        )

                    val sellPoints = guide.sellPoints
                    if (sellPoints != null) {
                        val listItem: MutableList<NetCityMustItem?> =
                            ArrayList<NetCityMustItem?>()
                        // Each selling point's desc becomes an item with a blue check icon; a null
                        // entry in sellPoints makes the !! throw.
                        for (info in sellPoints) {
                            listItem.add(
                                NetCityMustItem(
                                    info!!.desc,
                                    R.color.car_blue_text_17,
                                    R.mipmap.icon_correct_blue,
                                    ""
                                )
                            )
                        }

                        val alter = helper.getView<CarExtraRightAlter?>(R.id.item_car_extra_right)
                        alter!!.setIconText(listItem.filterNotNull())
                    }

                    helper.addOnClickListener(R.id.item_car_extra_right_click)
                        .addOnClickListener(R.id.item_car_extra_submit_click)
                    BaseLibUtil.setCustomBold(helper, R.id.item_car_extra_name)
                }
            }
        }
    }
}
