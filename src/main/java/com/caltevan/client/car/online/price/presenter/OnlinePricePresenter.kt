/*
 * Builds the fee breakdown rows for an online car-hailing price page, and fetches the price rules
 * and common content behind it. buildCallFeeItems and buildRouteFeeItems each clear and refill the
 * shared priceItems list from one response object, so whichever runs last decides what the view
 * shows. The view should read priceItems only after a build call returns. queryRules fills
 * ruleList before asking the view to show its dialog, while loadCommonContent posts a JSON request
 * through the model and passes the reply to CommonContentCallBack. Grey tip rows come from
 * createTipItem, which needs the presenter's context for their colour.
 */
package com.caltevan.client.car.online.price.presenter

import android.content.Context

import androidx.core.content.ContextCompat

import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.mvp.IBaseView
import com.caltevan.car.client.R
import com.caltevan.client.data.entity.online.CallBusinessInfo
import com.caltevan.client.data.entity.online.PreAmountInfo
import com.caltevan.client.data.entity.online.RouteBusinessInfo
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.client.util.CarTextUtil
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.TextUtil

import e5.FeeItem



import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import model.CarOrderModel

class OnlinePricePresenter(context: Context, iView: OnlinePriceView, model: CarOrderModel) :
    BaseCarPresenter<OnlinePricePresenter.OnlinePriceView, CarOrderModel>(context, iView, model) {

    /**
     * Callbacks the view must provide: showRuleDialog runs after ruleList has been refilled, and
     * onReqCommonContentCompleted belongs to the common-content request flow.
     */
    interface OnlinePriceView : IBaseView {
        fun showRuleDialog()
        fun onReqCommonContentCompleted()
    }

    /**
     * Sent as pageSize with pageNum fixed at 1, so one common-content request asks for up to 100
     * entries and no later pages are fetched.
     */
    val pageSize = 100

    /**
     * Filled only by a successful, non-empty queryRules result; the rule dialog reads it after
     * showRuleDialog is called.
     */
    @JvmField val ruleList = arrayListOf<Any>()
    /**
     * Output of both build methods; each build clears it first, so rows never pile up across
     * calls.
     */
    @JvmField val priceItems = arrayListOf<FeeItem>()
    @JvmField val feeItems = arrayListOf<Any>()

    companion object {
        @JvmStatic
        fun formatAmount(amount: Double): String = TextUtil.subZeroAndDot(amount)

        @JvmStatic
        fun formatDistance(meters: Double): String {
            if (meters <= 0.0) return ""
            // Input is in meters: 2500 becomes kmVal 2.5, which is trimmed by TextUtil before 公里
            // is appended.
            val kmVal = meters / 1000
            return "${TextUtil.subZeroAndDot("" + TextUtil.subZeroAndDot(kmVal))}公里"
        }

        @JvmStatic
        fun formatDuration(seconds: Double): String {
            if (seconds <= 0.0) return ""
            // The seconds are truncated to whole numbers before the division. 125.9 becomes 125,
            // then 2, giving 2分钟, and anything from 1 to 59 seconds gives 0分钟.
            val min = seconds.toLong() / 60
            return "${min}分钟"
        }

        @JvmStatic
        fun loadCommonContent(presenter: OnlinePricePresenter) {
            val map = HashMap<String, String>()
            map["pageNum"] = 1.toString()
            map["pageSize"] = presenter.pageSize.toString()
            map["bizTypeCode"] = "CAR_HAILING"
            map["channelCode"] = ""
            map["pagePath"] = "CAR_PRICE_QA"

            // The loading state is shown before the request is built. Closing it is left to the
            // callback.
            presenter.mView?.loading()
            presenter.mModel?.apply {
                // The map is wrapped by the model's getGlobalBodyParam together with the method
                // name, then sent as a UTF-8 JSON body.
                val requestBody: RequestBody = RequestBody.create("application/json; charset=utf-8".toMediaType(),
                    getGlobalBodyParam("getAppCommonContent", map))
                setSubscribe(commonApi.getAppCommonContent(requestBody), CommonContentCallBack(presenter))
            }
        }
    }

    fun buildCallFeeItems(info: CallBusinessInfo) {
        priceItems.clear()
        val detailItems = arrayListOf<FeeItem>()
        val usedInfos = arrayListOf<PreAmountInfo>()
        val otherItems = arrayListOf<FeeItem>()
        var base = 0.0
        var distance = 0.0
        var duration = 0.0
        // Set once any starting_fare item appears. It switches the final assembly from the
        // base-fee comparison to the detailed starting-fare layout.
        var hasAllDetail = false

        info.preAmountInfos?.forEach { item ->
            val amount = TextUtil.strToDouble(item.amount)

            // Every recognised type ends with return@forEach, which jumps to the next item. Those
            // types are therefore never also added as other fees; only unrecognised types reach
            // the check below.
            when (item.amountType) {
                "base" -> {
                    base = TextUtil.strToDouble(item.amount)
                    usedInfos.add(item)
                    return@forEach
                }
                "mileage" -> {
                    distance = TextUtil.strToDouble(item.amount)
                    usedInfos.add(item)
                    detailItems.add(FeeItem(item.name, formatAmount(amount)))
                    return@forEach
                }
                "use_time" -> {
                    duration = TextUtil.strToDouble(item.amount)
                    usedInfos.add(item)
                    detailItems.add(FeeItem(item.name, formatAmount(amount)))
                    return@forEach
                }
                "starting_fare" -> {
                    // The flag is set even when the item has no name, in which case no row is
                    // added for it.
                    hasAllDetail = true
                    val fareName = item.name
                    if (fareName != null) {
                        val kmStr = CarTextUtil.substringBetween(fareName, "含里程", "公里")
                        val minStr = CarTextUtil.substringBetween(fareName, "含时长", "分钟")
                        // If neither the 含里程…公里 piece nor the 含时长…分钟 piece is found, the row keeps
                        // its original name. Otherwise the row is relabelled 起步价 and each piece
                        // found becomes its own tip row.
                        if (kmStr.isNullOrBlank() && minStr.isNullOrBlank()) {
                            detailItems.add(FeeItem(fareName, formatAmount(amount)))
                        } else {
                            detailItems.add(FeeItem("起步价", formatAmount(amount)))
                            if (!kmStr.isNullOrBlank()) detailItems.add(createTipItem(kmStr, false))
                            if (!minStr.isNullOrBlank()) detailItems.add(createTipItem(minStr, false))
                        }
                    }
                    return@forEach
                }
                else -> {}
            }

            // 优惠类型不显示，其余类型作为其他费用
            if (item.amountType != "dis_amount" && item.amountType != "carpool_dis_amount") {
                otherItems.add(FeeItem(item.name, formatAmount(amount)))
            }
        }

        if (!hasAllDetail) {
            // 判断是里程时长费总比基础费小，还是大
            val isLessThanBase = base > distance + duration
            if (isLessThanBase) {
                // 已按基础费计费
                usedInfos.forEach { item ->
                    if (item.amountType == "base") {
                        // Only the base item shows an amount, taken from the raw string. The
                        // mileage and use_time items appear only as tip rows with their names,
                        // followed by the rule tip.
                        priceItems.add(FeeItem(item.name, TextUtil.subZeroAndDot(item.amount ?: "")))
                    } else {
                        priceItems.add(createTipItem(item.name ?: "", false))
                    }
                }
                priceItems.add(createTipItem("里程费+时长费不足基础费时，按基础费计费", false))
            } else {
                // 按原始明细计费
                usedInfos.forEach {
                    priceItems.add(FeeItem(it.name, TextUtil.subZeroAndDot(it.amount ?: "")))
                }
            }
            // Other fees always come after the base or detail rows, in the order they arrived.
            priceItems.addAll(otherItems)
        } else {
            priceItems.addAll(detailItems)
            priceItems.addAll(otherItems)
            // The accumulation tip is added if either the mileage or the use_time amount is
            // positive.
            if (distance > 0 || duration > 0) {
                priceItems.add(createTipItem("包含里程或包含时长任意一项超出时，将在起步价基础上累加计费。", true))
            }
        }
    }

    /**
     * Tip rows have text only and no amount, with the grey colour and a 13dp size converted to
     * pixels. isGray is passed through as highlight, and only the accumulation tips pass true.
     */
    fun createTipItem(text: String, isGray: Boolean): FeeItem {
        return FeeItem(
            text,
            textColor = ContextCompat.getColor(mContext, R.color.grey_text_11),
            textSize = Dip.dip2px(13),
            highlight = isGray
        )
    }

    /**
     * Picks one of two layouts depending on whether the starting fare is positive. It then appends
     * surcharge rows in a fixed order: tax, extra-long mileage, fix-up, dispatch service and gift
     * insurance, followed by the accumulation tip.
     */
    fun buildRouteFeeItems(info: RouteBusinessInfo) {
        priceItems.clear()
        val startingFare = TextUtil.strToDouble(info.startingFareAmount)
        if (startingFare > 0) {
            val startingFareAmount = TextUtil.strToDouble(info.startingFareAmount)

            // The included mileage and duration become tip rows only when they are positive; a
            // null startingFareExtendInfo produces neither tip.
            val inKmStr = info.startingFareExtendInfo?.let {
                if (TextUtil.strToDouble(it.mileage) > 0) {
                    "含里程${TextUtil.subZeroAndDot(it.mileage)}公里"
                } else null
            }

            val inMinStr = info.startingFareExtendInfo?.let {
                if (TextUtil.strToDouble(it.duration) > 0) {
                    "含时长${TextUtil.subZeroAndDot(it.duration)}分钟"
                } else null
            }

            priceItems.add(FeeItem("起步价", formatAmount(startingFareAmount)))
            if (inKmStr != null && !inKmStr.isNullOrBlank()) priceItems.add(createTipItem(inKmStr, false))
            if (inMinStr != null && !inMinStr.isNullOrBlank()) priceItems.add(createTipItem(inMinStr, false))

            val mileageAmount = TextUtil.strToDouble(info.mileageAmount)
            val timeAmount = TextUtil.strToDouble(info.useTimeAmount)

            val calcMile = TextUtil.strToDouble(info.calcMileage)
            val calcTime = TextUtil.strToDouble(info.calcUseTime)

            // A non-blank mileageDec is used as the label as it stands. Otherwise the label is
            // 里程费, with the distance in brackets only when calcMileage is positive.
            if (mileageAmount > 0) priceItems.add(
                FeeItem(
                    if (info.mileageDec == null || info.mileageDec.isNullOrBlank()
                    ) {
                            // 当里程为0时不显示具体距离信息
                             "里程费" +
                            if (calcMile > 0) "(${formatDistance(calcMile)})" else ""
                        } else info.mileageDec, formatAmount(mileageAmount))
            )

            // This mirrors the mileage row: useTimeDec wins when it is non-blank, otherwise the
            // label is 时长费 with the minutes from calcUseTime when they are positive.
            if (timeAmount > 0) priceItems.add(
                FeeItem(
                    if (info.useTimeDec == null || info.useTimeDec.isNullOrBlank()
                    ) {
                            // 当时长为0时不显示具体时长信息
                            "时长费" +
                            if (calcTime > 0) "(${formatDuration(calcTime)})" else ""
                        } else info.useTimeDec, formatAmount(timeAmount))
            )
        } else {
            // 无起步价
            val basicAmount = TextUtil.strToDouble(info.basicAmount)
            val mileageAmount = TextUtil.strToDouble(info.mileageAmount)
            val timeAmount = TextUtil.strToDouble(info.useTimeAmount)

            val calcMile = TextUtil.strToDouble(info.calcMileage)
            val calcTime = TextUtil.strToDouble(info.calcUseTime)

            // For example, basic 15, mileage 6 and time 5 gives 15 > 11, so the base-fee row is
            // shown with distance and time tips. If basic equals the sum, the itemised branch is
            // taken instead.
            if (basicAmount > (mileageAmount + timeAmount)) {
                priceItems.add(FeeItem("基础费", formatAmount(basicAmount)))
                if (calcMile > 0) priceItems.add(createTipItem("里程${formatDistance(calcMile)}", false))
                if (calcTime > 0) priceItems.add(createTipItem("时长${formatDuration(calcTime)}", false))
                priceItems.add(createTipItem("里程费+时长费不足基础费时，按基础费计费", false))
            } else {
                if (mileageAmount > 0) {
                    priceItems.add(
                        FeeItem(
                            if (info.mileageDec == null || info.mileageDec.isNullOrBlank()
                            ) {
                                // 当里程为0时不显示具体距离信息
                                 "里程费" +
                                if (calcMile > 0) "(${formatDistance(calcMile)})" else ""
                            } else info.mileageDec, formatAmount(mileageAmount))
                    )
                }
                if (timeAmount > 0) priceItems.add(
                    FeeItem(
                        if (info.useTimeDec == null || info.useTimeDec.isNullOrBlank()
                        ) {
                                // 当时长为0时不显示具体时长信息
                             "时长费" +
                                if (calcTime > 0) "(${formatDuration(calcTime)})" else ""
                        } else info.useTimeDec, formatAmount(timeAmount))
                )
            }
        }

        // The rows from here on are appended under either layout, and each one only when its
        // amount is positive.
        val invoiceFee = TextUtil.strToDouble(info.invoiceFee)
        if (invoiceFee > 0) priceItems.add(FeeItem("税费", formatAmount(invoiceFee)))

        val outMile = TextUtil.strToDouble(info.extraLongMileageAmount)
        if (outMile > 0) {
            val distance = TextUtil.strToDouble(info.extraLongMileage)
            priceItems.add(
                FeeItem(
                    if (info.extraLongMileageDec == null || info.extraLongMileageDec.isNullOrBlank()
                    ) {
                             "超长里程费" +
                            if (distance > 0) "(${formatDistance(distance)})" else ""
                    } else info.extraLongMileageDec, formatAmount(outMile)
                )
            )
        }

        val upAmount = TextUtil.strToDouble(info.fixUpAmount)
        // A null fixUpDes gives the row an empty label, but the amount is still shown.
        if (upAmount > 0) priceItems.add(FeeItem(info.fixUpDes ?: "", formatAmount(upAmount)))

        // The outbound and inbound amounts are summed into one row: 3 and 2 give a single 运调服务费
        // row of 5.
        val outsideUp = TextUtil.strToDouble(info.fromOutsideUpAmount) + TextUtil.strToDouble(info.toOutsideUpAmount)
        if (outsideUp > 0) priceItems.add(FeeItem("运调服务费", formatAmount(outsideUp)))

        val insuranceAmount = TextUtil.strToDouble(info.giftInsureServiceAmount)
        if (insuranceAmount > 0) priceItems.add(FeeItem(info.giftInsureServiceDes ?: "", formatAmount(insuranceAmount)))

        // 有起步价且有里程或时长时，提示超出部分累加计费
        val calcMile = TextUtil.strToDouble(info.calcMileage)
        val calcTime = TextUtil.strToDouble(info.calcUseTime)
        // This checks the computed mileage and time rather than the fee amounts, so the tip can
        // appear even when no mileage or time fee row was added.
        if (startingFare > 0 && (calcMile > 0 || calcTime > 0)) {
            priceItems.add(createTipItem("包含里程或包含时长任意一项超出时，将在起步价基础上累加计费。", true))
        }
    }

    fun queryRules(cityNo: String, tradeTypeNo: String, inner: Boolean) {
        val map = HashMap<String, String>(4)
        map["cityNo"] = cityNo
        map["bizNo"] = tradeTypeNo
        // inner is sent as reserved, with 1 for true and 0 for false.
        map["reserved"] = if (inner) "1" else "0"

        mView?.loading()
        mModel?.getPriceRules(map, object : SingleCallBack<BaseResult<List<Any>>> {
            override fun onResult(result: BaseResult<List<Any>>) {
                mView?.stopLoading()
                // A failed or empty result leaves the previous ruleList untouched and shows no
                // dialog; only the loading state is cleared.
                if (result.isSuccess() && result.body.isNotEmpty()) {
                    ruleList.clear()
                    ruleList.addAll(result.body)
                    mView?.showRuleDialog()
                }
            }

            // Errors go to the view's netError handler, and ruleList is left as it was.
            override fun onError(e: Throwable) {
                mView?.netError(e)
            }
        })
    }
}
