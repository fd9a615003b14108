/*
 * Binds one intercity shift row from a QuickShiftInfo: pickup and arrival times, start and end
 * addresses, trip duration, sell-state colors and icons, discount chips or a plain description,
 * and seat count. When the shift offers package service, it also fills a row of up to three
 * extra-service tabs with the chosen package or member card details. The single convert method
 * reads everything from the item cast out of Any. BaseQuickAdapter recycles holders, so each
 * branch writes both the shown and the hidden state of the views it touches. Clicks are not
 * handled here: child ids are registered with addOnClickListener so the owning screen's child
 * click listener receives them, and tab ids are reassigned before they are registered.
 */
package com.caltevan.client.car.intercity.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.caltevan.client.data.entity.car.QuickShiftInfo
import com.caltevan.lib.layout.MostRecyclerView
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.TextUtil
import com.caltevan.lib.widget.TextImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.internal.FlowLayout
import config.ShiftExtraConfig
import route.ServiceType
import enums.ShiftSellType
import e5.NetCityMustItem

/**
 * Items are typed as Any, but convert casts each one to QuickShiftInfo, so only that type may be
 * placed in the data list.
 */
class IntercityShiftAdapter(
    val context: Context,
    data: List<QuickShiftInfo>?
) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_car_intercity_shift, data) {

    /**
     * Runs on every bind, including rebinding a recycled holder, so it rebuilds dynamic children
     * and resets visibility, colors and drawables on every path.
     */
    public override fun convert(holder: BaseViewHolder, o: Any) {
        val shift = o as QuickShiftInfo
        // In this adapter library setGone shows the view when the flag is true, so the marketing
        // amount and the pickup-time block appear only when TextUtil.isEmptyString reports their
        // string as not empty.
        holder.setText(R.id.intercity_shift_time_take, shift.getTakeTime())
            .setText(R.id.intercity_shift_time_driver, shift.getDriverTime())
            .setGone(R.id.intercity_shift_marking_amount, !TextUtil.isEmptyString(shift.getMarketingAmount()))
            .setText(R.id.intercity_shift_marking_amount, shift.getMarketingAmount())
            .setGone(R.id.intercity_shift_take_layout, !TextUtil.isEmptyString(shift.getTakeTime()))
            .setText(R.id.intercity_shift_amount, shift.price)

        // The whole card is a child click target, and the owning screen tells it apart from the
        // other registered ids by view id.
        holder.addOnClickListener(R.id.intercity_shift_layout)


        val start = shift.getStartAddress()
        val tvSpan = holder.getView<TextImage>(R.id.intercity_shift_start)
        tvSpan.setText(start)
        tvSpan.setTextBold()
        val line = holder.getView<View>(R.id.intercity_shift_line)
        // Connector line height depends on the start address length: more than 13 characters gives
        // 60dp, so a 20-character address gets 60dp, while shorter or null addresses get 11dp.
        var lineSize = 11
        if ((start?.length ?: 0) > 13) lineSize = 60
        line.minimumHeight = Dip.dip2px(lineSize)
        val tvTip = holder.getView<TextView>(R.id.intercity_shift_start_tip)
        val endSpan = holder.getView<TextImage>(R.id.intercity_shift_end)
        endSpan.setText(shift.getEndAddress())
        endSpan.setTextBold()

        // Duration is split into hours and minutes by dividing by 60. For example, 135 gives 2
        // plus the hour suffix then 15 plus the short minute suffix, 45 gives 45 plus the long
        // minute suffix, and 120 gives only the hour part. A parsed value of 0 or less leaves the
        // text empty.
        val time = TextUtil.strToInt(shift.duration)
        var timeTips = ""
        if (time > 0) {
            val hour = time / 60
            val minute = time % 60
            var hourStr = ""
            if (hour > 0) {
                hourStr = "" + hour + "小时"
            }
            timeTips = "" + (if (minute > 0) hourStr + minute + (if (hour >= 1) "分" else "分钟") else hourStr)
        }
        holder.setText(R.id.intercity_shift_trip_time, timeTips)

        // Only SHIFT_SELL shifts get the blue badge and text color, and every other sell type uses
        // the grey pair; textColor is reused for the fallback description below.
        var bgRes = 0
        var textColorId = 0
        if (shift.getSellType() == ShiftSellType.SHIFT_SELL) {
            textColorId = R.color.car_blue_text_18
            bgRes = R.mipmap.car_intercity_shift_blue
        } else {
            textColorId = R.color.grey_text_10
            bgRes = R.mipmap.car_intercity_shift_grey
        }
        val textColor = ContextCompat.getColor(context, textColorId)
        holder.getView<ImageView>(R.id.iv_shift_tip).setImageResource(bgRes)
        val tvShiftSeat = holder.getView<TextView>(R.id.tv_shift_seat)
        tvShiftSeat.setText(shift.carServiceDescribe)
        tvShiftSeat.setTextColor(textColor)
        val tvShiftDec = holder.getView<TextView>(R.id.tv_shift_dec)
        val vShiftDec = holder.getView<FlowLayout>(R.id.v_shift_dec)
        // Chips are added fresh on each bind, so the flow layout must be emptied first or a
        // recycled row would keep the previous shift's chips.
        vShiftDec.removeAllViews()

        // 标签列表
        val tags = shift.discountDescribeList
        var hasTag = false
        // Each discount entry becomes a bordered chip with 10dp text and 4dp by 1dp padding, and
        // the plain description is hidden; a null entry shows an empty chip. A null or empty list
        // falls through to the description text in the sell color.
        if (!tags.isNullOrEmpty()) {
            for (item in tags) {
                tvShiftDec.visibility = View.GONE
                vShiftDec.visibility = View.VISIBLE
                val textSize = Dip.dip2px(10)
                val tvTag = TextView(context)
                tvTag.text = item ?: ""
                tvTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                tvTag.setTextColor(Color.parseColor("#2F7BF6"))
                tvTag.setBackgroundResource(R.drawable.car_shape_blue_frame_2)
                val padding = Dip.dip2px(4)
                val verticalPadding = Dip.dip2px(1)
                tvTag.setPadding(padding, verticalPadding, padding, verticalPadding)
                tvTag.setIncludeFontPadding(false)
                vShiftDec.addView(tvTag)
            }
            hasTag = true
        }
        if (!hasTag) {
            vShiftDec.visibility = View.GONE
            tvShiftDec.visibility = View.VISIBLE
            tvShiftDec.text = shift.shiftDecs
            tvShiftDec.setTextColor(textColor)
        }

        val tvMarketingAmount =
            holder.getView<TextView>(R.id.intercity_shift_marking_amount)
        // Assigning flags replaces any existing paint flags, so the marketing amount is drawn
        // struck through with anti-aliasing.
        tvMarketingAmount.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        // The count defaults to grey. A sellable, non-candidate shift shows its seat number,
        // turning orange at 5 or fewer, so 3 seats is orange and 8 is grey. A sellable candidate
        // shift shows an empty count.
        var textCloorId = ContextCompat.getColor(context, R.color.grey_text)
        var isCandidate = shift.isCandidate
        var isSell =
            shift.getSellType() == ShiftSellType.SHIFT_SELL
        var textCount: String? = ""
        var alphaVals = 1f
        if (isSell) {
            if (!isCandidate) {
                textCount = shift.seatNumber + ""
                if (!TextUtil.isEmptyString(shift.seatNumber)) {
                    val seats = shift.seatNumber?.toInt() ?: 0
                    if (seats <= 5) {
                        textCloorId = ContextCompat.getColor(context, R.color.orange_3)
                        textCount = "" + shift.seatNumber + ""
                    }
                }
            }
            tvSpan.setIcon(R.drawable.cyclic_blue_8)
            endSpan.setIcon(R.drawable.cyclic_orange_8)
            tvTip.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.grey_text_14
                )
            )
        } else {
            // Non-sellable shifts never show the candidate marker, show the sell type's name in
            // place of a seat count, use grey route dots and are drawn at half opacity.
            isCandidate = false
            tvSpan.setIcon(R.drawable.cyclic_grey_8)
            endSpan.setIcon(R.drawable.cyclic_grey_8)
            textCount = shift.getSellType()?.getName()
            tvTip.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.grey_text_10
                )
            )
            alphaVals = 0.5f
        }

        // The price and its unit are orange when sellable; otherwise they share the count's grey.
        holder.setGone(R.id.intercity_shift_candidate, isCandidate)
            .setText(R.id.intercity_shift_count, textCount)
            .setAlpha(
                R.id.intercity_shift_layout,
                alphaVals
            ).setTextColor(R.id.intercity_shift_count, textCloorId)
            .setTextColor(
                R.id.intercity_shift_amount_unit,
                if (isSell) ContextCompat.getColor(context, R.color.orange_3) else textCloorId
            )
            .setTextColor(
                R.id.intercity_shift_amount,
                if (isSell) ContextCompat.getColor(context, R.color.orange_3) else textCloorId
            )

        holder.addOnClickListener(R.id.intercity_shift_start_tip)

        // setCompoundDrawables draws a drawable at its own bounds, so the arrow needs explicit
        // 10dp bounds or it would draw nothing.
        val drawableRight =
            ContextCompat.getDrawable(context, R.mipmap.car_next_blue_small)
        drawableRight?.setBounds(
            0,
            0,
            Dip.dip2px(10),
            Dip.dip2px(10)
        )
        tvTip.setCompoundDrawables(null, null, drawableRight, null)

        // The extra-service section is shown only when showPackageService returns true, and
        // everything inside this block configures it.
        holder.setGone(R.id.intercity_shift_extra, shift.showPackageService())
        if (shift.showPackageService()) {
            val shiftPrice = shift.extraPrice
            val ticketPrice = shift.price
            val shiftType = shift.getCurrentServiceType()
            // tag names the currently selected service type, and each tab gets a matching tag so
            // the comparison below marks exactly one as selected; for example, current type 0
            // selects the tab tagged shiftExtra0.
            val tag = "shiftExtra" + shiftType
            val tabs: MutableList<View> = ArrayList()
            tabs.add(holder.getView(R.id.shift_tab_1))
            tabs.add(holder.getView(R.id.shift_tab_2))
            tabs.add(holder.getView(R.id.shift_tab_3))
            val extraTypes = shift.serviceTypeList
            // The layout holds three tab views, and the first extraTypes.size of them are shown in
            // order while the rest are hidden.
            for (i in 0..2) {
                (tabs[i] as TextView).visibility = if (i < extraTypes.size) View.VISIBLE else View.GONE
            }
            val itorTab = tabs.iterator()
            // Each service type fills the next tab: the package type shows the package name, type
            // 0 the member card name, and any other type an empty label tagged as the normal type.
            // The tab id is replaced with a type-specific id, so the click registered at the end
            // of the loop reports the kind of tab rather than its position.
            for (type in extraTypes) {
                val tabView = itorTab.next() as TextView
                if (type == ShiftExtraConfig.servicePackageType) {
                    tabView.text = shift.servicePackageName ?: ""
                    tabView.tag =
                        "shiftExtra" + ShiftExtraConfig.servicePackageType
                    tabView.id = R.id.shift_tab_service_package
                } else if (type == 0) {
                    tabView.text = shift.buildMemberCardName ?: ""
                    tabView.tag = "shiftExtra0"
                    tabView.id = R.id.shift_tab_member_card
                } else {
                    tabView.text = ""
                    tabView.tag = "shiftExtra" + ShiftExtraConfig.normalType
                    tabView.id = R.id.shift_tab_normal
                }
                val isSelect = tag == tabView.tag.toString()
                tabView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (isSelect) R.color.car_blue_text_14 else R.color.dim
                    )
                )
                // A selected tab gets 17dp bold text, 12dp padding all round and a 20 by 10dp
                // underline pulled 2dp toward the text. An unselected tab gets 14dp normal text,
                // no underline and a 22dp bottom padding.
                val tabTextSize = if (isSelect) 17 else 14
                tabView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    Dip.dip2px(tabTextSize).toFloat()
                )
                if (isSelect) {
                    tabView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                } else {
                    tabView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
                if (isSelect) {
                    tabView.setPadding(
                        Dip.dip2px(12),
                        Dip.dip2px(12),
                        Dip.dip2px(12),
                        Dip.dip2px(12)
                    )
                    val lineDrawable =
                        ContextCompat.getDrawable(context, R.mipmap.car_package_tab_line)
                    lineDrawable?.setBounds(0, 0, Dip.dip2px(20), Dip.dip2px(10))
                    tabView.compoundDrawablePadding = -Dip.dip2px(2)
                    tabView.setCompoundDrawables(null, null, null, lineDrawable)
                } else {
                    tabView.setPadding(
                        Dip.dip2px(12),
                        Dip.dip2px(12),
                        Dip.dip2px(12),
                        Dip.dip2px(22)
                    )
                    tabView.setCompoundDrawables(null, null, null, null)
                }
                // Tabs share equal width through a zero-width, weight-1 LinearLayout param and are
                // ellipsized to one line, so a long name cannot widen its tab.
                tabView.maxLines = 1
                tabView.setIncludeFontPadding(false)
                tabView.ellipsize = TextUtils.TruncateAt.END
                val params = LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.weight = 1f
                tabView.layoutParams = params
                tabView.gravity = Gravity.CENTER
                // This runs after the id change, so the listener keys on the type-specific id.
                holder.addOnClickListener(tabView.id)
            }
            // For the normal type the name row and benefits list are hidden and only the plain
            // name with a leading icon shows. The ticket price is the shift price, and both extra
            // price fields are cleared so recycled text does not remain.
            holder.setGone(
                R.id.shift_extra_name_layout,
                shiftType != ShiftExtraConfig.normalType
            )
            holder.setGone(
                R.id.shift_extra_recycler,
                shiftType != ShiftExtraConfig.normalType
            )
            val extraTextName =
                holder.getView<TextView>(R.id.shift_extra_normal_name)
            val changeBtn = holder.getView<TextView>(R.id.shift_extra_change)
            if (shiftType == ShiftExtraConfig.normalType) {
                val rightDrawable = ContextCompat.getDrawable(
                    context,
                    R.mipmap.car_icon_right_default
                )
                rightDrawable?.setBounds(0, 0, Dip.dip2px(14), Dip.dip2px(14))
                extraTextName.compoundDrawablePadding = Dip.dip2px(9)
                extraTextName.setCompoundDrawables(rightDrawable, null, null, null)
                extraTextName.visibility = View.VISIBLE
                changeBtn.visibility = View.GONE

                BaseLibUtil.setCustomBold(
                    holder,
                    R.id.shift_extra_normal_name
                )
                holder.setText(R.id.shift_extra_ticket_price, ticketPrice)
                    .setText(R.id.shift_extra_price, "")
                    .setText(R.id.shift_extra_price_dec, "")
            } else {
                extraTextName.visibility = View.GONE
                // The switch flag is chosen by type and compared with true, so a null flag counts
                // as not switchable and hides the change button.
                val isCanChange =
                    (if (shiftType == ShiftExtraConfig.servicePackageType) shift.isCanSwitchReservePackService else shift.isCanSwitchShiftExtraService) == true
                if (isCanChange) {
                    val rightChange =
                        ContextCompat.getDrawable(context, R.mipmap.car_change)
                    rightChange?.setBounds(0, 0, Dip.dip2px(10), Dip.dip2px(10))
                    changeBtn.compoundDrawablePadding = Dip.dip2px(4)
                    changeBtn.setCompoundDrawables(null, null, rightChange, null)
                }
                changeBtn.visibility = if (isCanChange) View.VISIBLE else View.GONE
                val buildPackage = shift.buildPackage
                val buildPackageName = buildPackage?.name
                val buildMember = shift.buildMember
                val buildMemberCardName = buildMember?.buildMemberCardName
                // The heading shows the package name for the package type and the member card name
                // for every other non-normal type; a missing package or member gives null text.
                val realName =
                    if (shiftType != ShiftExtraConfig.servicePackageType) buildMemberCardName else buildPackageName
                holder.setText(R.id.shift_extra_name, realName)
                val rightArrow =
                    ContextCompat.getDrawable(context, R.mipmap.car_next)
                rightArrow?.setBounds(0, 0, Dip.dip2px(13), Dip.dip2px(13))

                holder.getView<TextView>(R.id.shift_extra_name)
                    .setCompoundDrawables(null, null, rightArrow, null)

                BaseLibUtil.setCustomBold(
                    holder,
                    R.id.shift_extra_name
                )
                // Benefit rows come from the package's benefit entries with their icon paths. For
                // a member card they come from the comma-separated practical discount string, or
                // from the discount name list when that string is null. Each row gets a
                // type-specific text color and the same right icon.
                val noticeDataList =
                    ArrayList<NetCityMustItem>()
                if (shiftType == ShiftExtraConfig.servicePackageType) {
                    val buildService = shift.buildPackage
                    if (buildService != null) {
                        val buildRights = buildService.buildBenefitDtos
                        if (buildRights != null) {
                            for (it in buildRights) {
                                noticeDataList.add(
                                    NetCityMustItem(
                                        it.name,
                                        R.color.car_blue_text_17,
                                        R.mipmap.car_right_icon,
                                        it.iconPath
                                    )
                                )
                            }
                        }
                    }
                } else {
                    val buildMemberCard = shift.buildMember
                    if (buildMemberCard != null) {
                        val rightShow = buildMemberCard.practicalRightDiscountShows
                        val rightNames =
                            rightShow?.split(",") ?: buildMemberCard.buildRightsDiscountNames
                        if (rightNames != null) {
                            for (it in rightNames) noticeDataList.add(
                                NetCityMustItem(
                                    it,
                                    R.color.car_brown_text_1,
                                    R.mipmap.car_right_icon,
                                    ""
                                )
                            )
                        }
                    }
                }

                // A new layout manager and adapter are set on every bind, so the list always shows
                // the current shift's benefits.
                val rightSelectRecycler: RecyclerView =
                    holder.getView<MostRecyclerView>(R.id.shift_extra_recycler)
                rightSelectRecycler.setLayoutManager(LinearLayoutManager(context))
                rightSelectRecycler.setAdapter(
                    CarExtraShiftRightAdapter(
                        context,
                        noticeDataList
                    )
                )
                var price = ""
                var priceDec = ""
                if (shiftPrice > 0) {
                    priceDec = TextUtil.subZeroAndDot(shiftPrice)
                }
                // For a member card, the ticket line shows extraPrice minus the card's first
                // saving with a floor of 0.01, and the main price is the card's sell price. With
                // extraPrice 30, a firstSave of 12 shows 18 and a firstSave of 35 shows 0.01. For
                // a package, the ticket line is the shift price and the main price is the
                // package's real price.
                if (shiftType == 0) {
                    val diffPrice =
                        shiftPrice - TextUtil.strToDouble(buildMember?.firstSave)
                    val ticketDiffPrice =
                        if (diffPrice > 0) diffPrice else 0.01
                    val unSellDiffPrice = TextUtil.subZeroAndDot(ticketDiffPrice)
                    price = "" + TextUtil.subZeroAndDot(buildMember?.buildMemberCardSellPrice)
                    priceDec = ""
                    holder.setText(R.id.shift_extra_ticket_price, unSellDiffPrice)
                } else if (shiftType == ShiftExtraConfig.servicePackageType) {
                    priceDec = ""
                    holder.setText(R.id.shift_extra_ticket_price, ticketPrice)
                    price = "" + TextUtil.subZeroAndDot(shift.buildPackage?.realPrice)
                } else {
                    priceDec = ""
                }
                holder.setText(R.id.shift_extra_price, price)
                    .setText(R.id.shift_extra_price_dec, priceDec)
            }
            // The larger click area follows the change button's visibility, so it is hidden for
            // the normal type and whenever switching is not allowed.
            holder.getView<FrameLayout>(R.id.shift_extra_change_click).visibility =
                changeBtn.visibility
            holder.addOnClickListener(R.id.shift_extra_submit_click)
                .addOnClickListener(R.id.shift_extra_change_click)
                .addOnClickListener(R.id.shift_extra_right_click)
        }

        // FLOW shifts replace the fixed time block with a rolling window from the roll start time
        // to the driver time; every other parsed type keeps the fixed times.
        val type = ServiceType.parse(shift.getShiftType())
        val isFlow = type == ServiceType.FLOW
        holder
            .setGone(R.id.intercity_shift_time_layout, !isFlow)
            .setGone(R.id.intercity_shift_roll_layout, isFlow)
        if (isFlow) {
            holder
                .setText(R.id.intercity_roll_start_text, shift.getRollStartTime())
                .setText(R.id.intercity_roll_end_text, shift.getDriverTime())
        }

        // The price label shows only when it is not blank, and the time block's top margin depends
        // on it: 7dp with a label, otherwise 14dp for flow shifts and 11dp for the rest. The cast
        // requires the time root to sit inside a LinearLayout.
        val labelStr = shift.getCarPriceLable()
        val hasLabel = !labelStr.isNullOrBlank()
        holder.setText(R.id.intercity_shift_label, shift.getCarPriceLable() ?: "")
            .setGone(R.id.intercity_shift_label, hasLabel)
        val rootParams =
            holder.getView<ConstraintLayout>(R.id.intercity_shift_time_root).layoutParams as LinearLayout.LayoutParams
        rootParams.topMargin = Dip.dip2px(if (hasLabel) 7 else if (isFlow) 14 else 11)
        holder.getView<ConstraintLayout>(R.id.intercity_shift_time_root).layoutParams = rootParams
        BaseLibUtil.setCustomBold(
            holder,
            R.id.intercity_roll_start_text
        )
        BaseLibUtil.setCustomBold(
            holder,
            R.id.intercity_roll_end_text
        )
    }
}
