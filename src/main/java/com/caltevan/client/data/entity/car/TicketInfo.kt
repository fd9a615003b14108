/*
 * Holds one passenger ticket as a Parcelable so it can be passed between Android components, with
 * almost every field kept as a raw string. Status queries compare those strings against the value
 * codes of CarState, RefundState, PassengerType and CardType rather than storing the enums
 * themselves. The no-argument constructor gives an all-null ticket, which copy then fills field by
 * field, and the private fields are read only through the query methods.
 */
package com.caltevan.client.data.entity.car

import android.os.Parcelable
import com.caltevan.base.data.enums.CardType
import com.caltevan.base.data.enums.PassengerType
import com.caltevan.client.data.bean.SeatBean
import com.caltevan.lib.util.TextUtil
import kotlinx.android.parcel.Parcelize
import route.CarState
import route.RefundState

/**
 * The Parcelize plugin generates the parcel writer and CREATOR from this primary constructor, so
 * every property here is parceled, and each property type, including the nested SeatBean lists in
 * seatMap, must be one Parcelize can write.
 */
@Parcelize
class TicketInfo(
    var amount: String?,
    private var canRefund: String?,
    var changeTime: String?,
    private var coordinateNo: String?,
    var departDate: String?,
    var departTime: String?,
    var dispatchNo: String?,
    private var dispatchTime: String?,
    private var driverName: String?,
    private var driverPhone: String?,
    var passengerCardNo: String?,
    private var passengerCardType: String?,
    var passengerName: String?,
    private var productNo: String?,
    private var refundAmount: String?,
    private var refundDiscount: String?,
    private var refundFee: String?,
    private var refundTime: String?,
    var seatNo: String?,
    private var serviceState: String?,
    private var state: String?,
    var ticketNo: String?,
    var vehicleNo: String?,
    var vehicleType: String?,
    var passengerType: String?,
    var vehicleLevel: String?,
    private var vehicleSeatNum: String?,
    private var capacityNo: String?,
    var isCheck: Boolean,
    var changeCount: Int,
    var childUseAdultCard: String?,
    var ticketCode: String?,
    var ticketCodeBarMode: String?,
    var ticketCodeQr: String?,
    var passId: String?,
    var sitePort: String?,
    private var checkState: String?,
    var checkTime: String?,
    var checkOperName: String?,
    //当前乘客已检
    private var passengerChecked: String?,
    var boardingTime: String?,
    var supportShowSeatNo: String?,
    var chooseSeat: String?,
    var seatMap: List<List<SeatBean>>?,
    var shiftDispatchBillNo: String?,
) : Parcelable {

    // Builds an empty ticket: all 45 positional arguments are null except isCheck (false) and
    // changeCount (0), whose types are non-null, so a new constructor property needs an argument
    // added here in the same position.
    constructor(
    ) : this(
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, false, 0,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null
    )

    // Both conditions must hold: canRefund must match the fixed string compared here, and
    // checkState must equal CarState.UNCHECK, so a checked ticket is never reported refundable.
    fun isRefundable(): Boolean {
        return canRefund == "" && hasCheckState(CarState.UNCHECK)
    }

    // Compares the raw checkState string with the enum's value code, so a null checkState matches
    // only a constant whose value is null.
    fun hasCheckState(carState: CarState): Boolean {
        return (checkState == carState.value)
    }

    fun isSeatUnselected() = chooseSeat == ""

    // True when a barcode or QR code is present and the ticket has not been refunded
    fun hasTicketCode(): Boolean =
        (!ticketCode.isNullOrBlank() || !ticketCodeQr.isNullOrBlank()) && !isTicketState(
            RefundState.REFUNDED
        )

    fun isPassengerUnchecked(): Boolean = passengerChecked == ""

    // Uses the same raw-code comparison as hasCheckState, applied to passengerType.
    fun isPassengerType(carPassengerType: PassengerType): Boolean {
        return (passengerType == carPassengerType.value)
    }

    fun isTicketState(carTicketState: RefundState): Boolean {
        return (state == carTicketState.value)
    }

    // Fills a fresh empty ticket property by property, private ones included; because this is a
    // plain class, a new constructor property must also be added here or copies will drop it. The
    // seatMap reference is shared, so changes to its nested lists show in both tickets.
    fun copy(): TicketInfo {
        val info = TicketInfo()
        info.amount = this.amount
        info.canRefund = this.canRefund
        info.changeTime = this.changeTime
        info.coordinateNo = this.coordinateNo
        info.departDate = this.departDate
        info.departTime = this.departTime
        info.dispatchNo = this.dispatchNo
        info.dispatchTime = this.dispatchTime
        info.driverName = this.driverName
        info.driverPhone = this.driverPhone
        info.passengerCardNo = this.passengerCardNo
        info.passengerCardType = this.passengerCardType
        info.passengerName = this.passengerName
        info.productNo = this.productNo
        info.refundAmount = this.refundAmount
        info.refundDiscount = this.refundDiscount
        info.refundFee = this.refundFee
        info.refundTime = this.refundTime
        info.seatNo = this.seatNo
        info.serviceState = this.serviceState
        info.state = this.state
        info.ticketNo = this.ticketNo
        info.vehicleNo = this.vehicleNo
        info.vehicleType = this.vehicleType
        info.passengerType = this.passengerType
        info.vehicleLevel = this.vehicleLevel
        info.vehicleSeatNum = this.vehicleSeatNum
        info.capacityNo = this.capacityNo
        info.isCheck = this.isCheck
        info.changeCount = this.changeCount
        info.childUseAdultCard = this.childUseAdultCard

        info.ticketCode = this.ticketCode
        info.ticketCodeBarMode = this.ticketCodeBarMode
        info.ticketCodeQr = this.ticketCodeQr

        info.passId = this.passId
        info.sitePort = this.sitePort

        info.checkState = this.checkState
        info.checkTime = this.checkTime
        info.checkOperName = this.checkOperName
        info.passengerChecked = this.passengerChecked
        info.boardingTime = this.boardingTime
        info.supportShowSeatNo = this.supportShowSeatNo
        info.chooseSeat = this.chooseSeat
        info.seatMap = this.seatMap
        info.shiftDispatchBillNo = this.shiftDispatchBillNo
        return info
    }

    // Returning zero tells Android that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    fun getAmountValue(): Double {
        return TextUtil.strToDouble(amount)
    }

    // Returns seatNo only when supportShowSeatNo equals the flag compared here; a null seatNo and
    // any other flag value both give an empty string, so the result is never null.
    fun getDisplaySeatNo(): String {
        if (supportShowSeatNo == "") {
            return seatNo ?: ""
        }
        return ""
    }

    // Scans the CardType constants in declaration order for the first whose value equals
    // passengerCardType, and returns null when no constant matches that code.
    fun getCardType(): CardType? {
        return CardType.values().firstOrNull { cardType ->
            cardType.value == passengerCardType
        }
    }

    // Unlike isTicketState, this hands callers the RefundState constant itself through fromValue,
    // and callers must handle a null result.
    fun getTicketState(): RefundState? {
        return RefundState.fromValue(state)
    }
}
