/*
 * Holds a bus order's details, most of them as nullable strings, and can be passed between Android
 * components as a Parcelable. The read-only properties below turn those strings into numbers,
 * enums, flags and display text, and they recompute on every read because every field is a mutable
 * var. Ticket-level checks combine order fields such as refundServiceCharge and
 * errandRefundIdentify with the state of each entry in ticketDetails. Both buildTabBeans and
 * ticketTakeOutInfoList read ticketTakeOutInfo, where each inner list is one group of lines. No
 * call order is required.
 */
package com.caltevan.ticket.data.entity.bus

import android.os.Parcelable
import com.caltevan.base.data.enums.YesNo
import com.caltevan.lib.bean.TabBean
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.TextUtil
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import b6.OrderStatus
import enums.RefundMode
import enums.SchTypeCode
import enums.ShiftType
import com.caltevan.ticket.data.enums.TicketState
import kotlinx.android.parcel.Parcelize
import money.MoneyFormatter

/**
 * 汽车订单详情信息实体类
 * 包含订单的完整信息：价格、行程、乘客、车票状态等
 */
@Parcelize
class BusOrderDetailInfo(
    var totalPrice: String? = null,
    var serverPrice: String? = null,
    var insurancePrice: String? = null,
    var otherPrice: String? = null,
    var ticketPrice: String? = null,
    var signId: String? = null,
    var startCityNo: String? = null,
    var startCityName: String? = null,
    var startStationNo: String? = null,
    var startStationName: String? = null,
    var targetCityNo: String? = null,
    var targetCityName: String? = null,
    var targetStationNo: String? = null,
    var targetStationName: String? = null,
    var stopName: String? = null,
    var drvTime: String? = null,
    var schId: String? = null,
    var busTypeName: String? = null,
    var passId: String? = null,
    var mile: String? = null,
    var busNo: String? = null,
    var schTypeId: String? = null,
    var schTypeName: String? = null,
    var extraFlag: String? = null,
    var orderState: OrderStatus? = null,
    var sellSucceededTime: String? = null,
    var expireTime: String? = null,
    var orderNo: String? = null,
    var contactPhone: String? = null,
    var contactName: String? = null,
    var serverTime: String? = null,
    var channelOrderNo: String? = null,
    var ticketDetails: ArrayList<BusDetailInfo>? = null,
    var endName: String? = null,
    var isRefund: String? = null,
    var refundType: String? = null,
    var createTime: String? = null,
    var isDisplayETicket: String? = null,
    var eTicketDisplayType: String? = null,
    var eTicketCode: String? = null,
    var isIns: String? = null,
    var isComment: String? = null,
    var insJumpUrl: String? = null,
    var scheduleType: ShiftType? = null,
    var preSaleDate: String? = null,
    var premiumPrice: String? = null,
    var refundFee: String? = null,
    var refundPrice: String? = null,
    var showRefundType: String? = null,
    var isFace: String? = null,
    var refundServiceCharge: String? = null,
    var discountPrice: String? = null,
    var rateTargetNo: String? = null,
    var boardingCode: String? = null,
    var boardingName: String? = null,
    var boardingAddress: String? = null,
    var stopAddress: String? = null,
    var stopTime: String? = null,
    var driverPhone: String? = null,
    var driverName: String? = null,
    var carState: String? = null,
    var seatTypeName: String? = null,
    var displayExtraFlag: String? = null,
    var ticketTakeOutInfo: List<List<String>>? = null,
    var couponCard: CouponCard? = null,
    var invoiceJumpUrl: String? = null,
    var startDrvTime: String? = null,
    var ticketCollectionCard: String? = null,
    var transportInfo: CarTransportInfo? = null,
    var showTransportInfo: String? = null,
    var errandRefundMode: RefundMode? = null,
    var errandRefundIdentify: String? = null,
    var errandRefundBackIdentify: String? = null,
    var errandRefundRefundAmount: String? = null,
    var errandRefundServiceAmount: String? = null,
    var revenueStrategy: RevenueStrategyInfo? = null,
    var isPassStation: String? = null,
    var showPassed: String? = null,
    var boardingSequence: String? = null,
    var useMinutes: String? = null,
    var startStationAddress: String? = null,
    var targetStationAddress: String? = null,
    var boardingLocation: String? = null,
    var stopLocation: String? = null,
    var transportNo: String? = null,
    var customStopName: String? = null
) : Parcelable {


    /**
     * 构建标签列表（从票务取出信息中提取）
     * 每组信息的第一项为标题，其余非空项以换行连接
     * @param hasOrComma 为 true 时 tabNo 取 "1"，否则取 "0"
     */
    fun buildTabBeans(hasOrComma: Boolean): List<TabBean> {
        // With no take-out info the result is an empty list.
        val takeOutInfo = ticketTakeOutInfo ?: return emptyList()

        val result = mutableListOf<TabBean>()
        for (rawList in takeOutInfo) {
            // A group needs a title plus at least one body line, so lists with fewer than two
            // entries are skipped.
            if (rawList.size < 2) continue

            // A missing or blank title drops the group. For example, ["Pickup", "", "Gate 3",
            // "Counter"] gives name "Pickup" and mark "Gate 3\nCounter", while ["Pickup", "", " "]
            // has no body left and adds nothing.
            rawList.firstOrNull()
                ?.takeIf { !it.isBlank() }
                ?.let { title ->
                    val body = rawList
                        .drop(1)
                        .filter { !it.isBlank() }

                    if (body.isNotEmpty()) {
                        result += TabBean().apply {
                            this.name = title
                            this.mark = body.joinToString("\n")
                            // Every tab from one call gets the same tabNo.
                            this.tabNo = if (hasOrComma) "1" else "0"
                        }
                    }
                }
        }
        return result
    }

    // ---------- 状态判断 ----------
    @get:JvmName("hasBackedTicket")
    val hasBackedTicket: Boolean
        get() {
            // The refund-service condition holds if refundServiceCharge parses to more than zero,
            // or if errandRefundIdentify equals the empty string. At least one ticket must also be
            // BACKED, and a null ticketDetails gives false through the == true check.
            val hasRefundService = TextUtil.strToDouble(refundServiceCharge) > 0 ||
                    isErrandRefundIdentifyBlank

            return hasRefundService && ticketDetails?.any { it.state === TicketState.BACKED } == true
        }

    @get:JvmName("hasBackingTicket")
    val hasBackingTicket: Boolean
        get() {
            // Uses the same refund-service condition as hasBackedTicket, but looks for a ticket in
            // the BACKING state.
            val hasRefundService = TextUtil.strToDouble(refundServiceCharge) > 0 ||
                    isErrandRefundIdentifyBlank

            return hasRefundService && ticketDetails?.any { it.state === TicketState.BACKING } == true
        }

    // Resolved again from schTypeId on every read.
    val schType: SchTypeCode
        get() = SchTypeCode.factory(schTypeId)

    // Resolves the stored scheduleType again through its type code. A null scheduleType passes
    // null to typeOf.
    val getSchedule: ShiftType
        get() = ShiftType.typeOf(scheduleType?.type)

    // A null or blank value becomes "0".
    val showRefundTypeNotNull: String
        get() = showRefundType?.takeIf { !it.isBlank() } ?: "0"

    // Returns a new list, so changing it leaves ticketDetails untouched. Null gives an empty list.
    @get:JvmName("getTicketDetalList")
    val ticketDetailList: ArrayList<BusDetailInfo>
        get() = ticketDetails?.let { ArrayList(it) } ?: ArrayList()

    val formattedStartDrvTime: String
        get() {
            // Copies the mutable property into a local value so the null check below applies to
            // it.
            val time = startDrvTime
            return if (time.isNullOrBlank()) {
                ""
            } else {
                // A null result from the formatter falls back to an empty string.
                DateUtil.getDateTime(time, "yyyy-MM-dd HH:mm", "") ?: ""
            }
        }

    val ticketCollectionCardNotNull: String
        get() = ticketCollectionCard ?: ""

    @get:JvmName("getTicketTakeOutTexts")
    val ticketTakeOutInfoList: ArrayList<String>
        get() {
            // Unlike buildTabBeans, this keeps the first entry and accepts one-line groups. For
            // example, [["Gate 3"], ["Pickup", "", "Counter"]] gives ["Gate 3",
            // "Pickup\nCounter"]. A group with only blank entries adds nothing.
            val result = arrayListOf<String>()

            ticketTakeOutInfo?.forEach { rawList ->
                val filtered = rawList.filter { !it.isBlank() }
                if (filtered.isNotEmpty()) {
                    result += filtered.joinToString("\n")
                }
            }
            return result
        }

    val formattedTotalPrice: String?
        get() = if (totalPrice.isNullOrBlank()) {
            ""
        } else {
            // The property is declared nullable, but a null or blank totalPrice yields "" rather
            // than null.
            MoneyFormatter.format(totalPrice!!)
        }

    // Null or non-numeric text gives 0.0. For example, "12.5" gives 12.5 and "abc" gives 0.0.
    val totalPriceValue: Double
        get() = totalPrice?.toDoubleOrNull() ?: 0.0

    val useMinutesValue: Double
        get() = TextUtil.strToDouble(this.useMinutes)

    @get:JvmName("hasPendingTicket")
    val hasPendingTicket: Boolean
        get() {
            // Only an exactly empty showRefundType returns false here; a null value goes on to the
            // ticket check.
            if (showRefundType == "") {
                return false
            }
            // True when any ticket reports isSold. A null list gives false.
            return ticketDetails?.any {
                it.isSold()
            } == true
        }

    val isErrandRefundIdentifyBlank: Boolean
        get() = errandRefundIdentify == ""

    val isRefundBlank: Boolean
        get() = isRefund == ""

    val transportLatLng: LatLng?
        get() = transportInfo?.let {
            // Null when there is no transportInfo.
            it.carLocationLatLng
        }

    val transportInfoText: String?
        get() = transportInfo?.getTimeHourMinute()

    // 电子票展示类型为空时总是可用，"0"/"1" 分别要求固定/滚动班次
    val isETicketAvailable: Boolean
        get() {
            // The display flag must pass before the type is checked.
            if (!isETicketDisplayed) return false

            val type = schType
            // For example, "1" with a schTypeId that resolves to ROLL gives true, and "0" with the
            // same schedule gives false. Any other code, such as "2", gives false.
            return when (eTicketDisplayType) {
                null, "" -> true
                "0" -> type == SchTypeCode.FIXED
                "1" -> type == SchTypeCode.ROLL
                else -> false
            }
        }

    // Both fields must equal the empty string; a null in either one gives false.
    val isPassed: Boolean
        get() = showPassed == "" && isPassStation == ""

    val showTransportInfoEnum: YesNo?
        get() = if (TextUtil.isEmptyString(showTransportInfo)) {
            YesNo.FALSE
        } else {
            YesNo.fromCode(showTransportInfo)
        }

    // Kotlin's all() returns true for an empty list, so an empty ticketDetails counts as all
    // backed, while null gives false.
    val isAllTicketsBacked: Boolean
        get() = ticketDetails?.all {
            it.state === TicketState.BACKED
        } == true

    val discountPriceValue: Double
        get() = discountPrice?.toDoubleOrNull() ?: 0.0

    fun setComment(yesNo: YesNo?) {
        // Stores the code form, and null clears it. yesNoComment reads it back through fromCode.
        isComment = yesNo?.toCode()
    }

    val errandRefundModeType: RefundMode?
        get() = errandRefundMode

    @get:JvmName("getFace")
    val faceNotNull: String
        get() = isFace ?: ""

    @get:JvmName("getComment")
    val yesNoComment: YesNo?
        get() = YesNo.fromCode(isComment)

    // ---------- 其他逻辑 ----------
    val isETicketDisplayed: Boolean
        get() = isDisplayETicket == ""

    fun isDisplayExtraFlagEmpty(): Boolean {
        // Both flags must equal the empty string; null in either one returns false.
        return displayExtraFlag == "" && extraFlag == ""
    }

    fun getOrderStatus(): OrderStatus? {
        return orderState
    }


    // Parsed the same way as totalPriceValue, with 0.0 for null or non-numeric text.
    val premiumPriceValue: Double
        get() = premiumPrice?.toDoubleOrNull() ?: 0.0
}
