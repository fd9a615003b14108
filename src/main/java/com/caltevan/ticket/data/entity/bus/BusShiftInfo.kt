/*
 * Holds one bus schedule as a parcelable bean whose fields are mostly nullable strings, and
 * derives display values from them. Numeric fields such as seat counts, prices, mileage and
 * minutes are parsed through TextUtil on every read, so nothing is cached and each getter reflects
 * the current field. The seat label and the price texts combine the shift type from scheduleType,
 * the forbid flag and the parsed seat count to choose text and color. targetBusCityInfo and
 * startBusCityInfo build a new BusCityInfo on every access to describe the destination and the
 * origin.
 */
package com.caltevan.ticket.data.entity.bus

import android.content.Context
import android.text.SpannableString

import androidx.core.content.ContextCompat

import com.caltevan.client.data.bean.ServicePackageBean
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.TextUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.dao.bean.BusCityInfo
import com.caltevan.base.data.enums.YesNo

import kotlinx.android.parcel.Parcelize

import kotlin.math.roundToInt

import enums.SchTypeCode
import enums.ShiftType
import bustype.BusCityType

/**
 * Class: [BusShiftInfo] 班次信息
 */
@Parcelize
class BusShiftInfo(
        private var startStationNo: String? = null,
        private var startStationName: String? = null,
        private var signId: String? = null,
        private var schId: String? = null,
        private var drvTime: String? = null,
        private var fullPrice: String? = null,
        private var seatAmount: String? = null,
        private var childSAmount: String? = null,
        private var schTypeId: String? = null,
        private var mile: String? = null,
        private var extraFlag: String? = null,
        private var schTypeName: String? = null,
        private var busTypeName: String? = null,
        private var passId: String? = null,
        private var targetStationNo: String? = null,
        private var targetStationName: String? = null,
        private var startCityNo: String? = null,
        private var startCityName: String? = null,
        private var targetCityNo: String? = null,
        private var targetCityName: String? = null,
        private var stopName: String? = null,
        private var endName: String? = null,
        private var halfPrice: String? = null,
        private var scheduleType: String? = null,
        private var isForbid: String? = null,
        private var busNo: String? = null,
        private var isPassStation: String? = null,
        private var isRealNameLine: String? = null,
        private var boardings: MutableList<PointStartBoard>? = null,
        private var alightings: MutableList<PointEndBoard>? = null,
        private var scheduleTypeName: String? = null,
        private var seatTypeName: String? = null,
        private var displayExtraFlag: String? = null,
        private var useMinutes: String? = null,
        private var startDrvTime: String? = null,
        private var stationGuidePrice: String? = null,
        private var showPassed: String? = null,
        private var revenueStrategys: MutableList<RevenueStrategyInfo>? = null,
        private var departIdentify: String? = null,
        private var discountedPrice: String? = null,
        private var stationLabel: String? = null,
        private var boardingRegion: String? = null,
        private var stopRegion: String? = null,
        private var seat: String? = null,
        private var stationTips: String? = null,
        private var startDrvTimeDesc: DrvTimeDesc? = null,
        private var stopDrvTimeDesc: DrvTimeDesc? = null
) : ServicePackageBean() {

    fun getSignId(): String? {
        return signId
    }

    /**
     * @return  运营里程
     */
    fun getMile(): String? {
        return mile
    }

    /**
     * @return  班次类型
     */
    val schType: SchTypeCode
        get() {
        // Computed again on every access from schTypeId through SchTypeCode.factory, so changing
        // schTypeId changes the result.
        return SchTypeCode.factory(schTypeId)
    }

    fun getBusTypeName(): String? {
        return busTypeName
    }

    fun getStartCityName(): String? {
        return startCityName
    }

    fun getTargetCityName(): String? {
        return targetCityName
    }

    fun getStopName(): String? {
        return stopName
    }

    fun getEndName(): String? {
        return endName
    }

    /**
     * @return  全价
     */
    fun getFullPrice(): String? {
        return fullPrice
    }

    fun getDrvTime(): String? {
        return drvTime
    }

    val forbidStatus: YesNo
        get() {
        // Derived from isForbid on each read. getSeatLabel checks it before it looks at stock.
        return YesNo.valuesOf(isForbid)
    }

    /**
     * @return  获取[boardings] 上车点信息数组
     */
    fun getBoardings(): List<PointStartBoard>? {
        return boardings
    }

    /**
     * @return  获取[alightings] 下车点信息数组
     */
    fun getAlightings(): List<PointEndBoard>? {
        return alightings
    }

    /**
     * 座位类型名称
     */
    fun getSeatTypeName(): String? {
        return seatTypeName
    }

    fun getFormattedStartDrvTime(): String? {
        if (null != startDrvTime) {
            // A null startDrvTime skips the DateUtil call and returns an empty string, so a
            // missing time gives empty text rather than null.
            return DateUtil.getDateTime(startDrvTime, "yyyy-MM-dd HH:mm", "")
        }
        return ""
    }
    
    fun getFormattedDrvTime(): String? {
        if (null != drvTime) {
            return DateUtil.getDateTime(drvTime, "yyyy-MM-dd HH:mm", "")
        }
        return ""
    }

    fun getRevenueStrategys(): List<RevenueStrategyInfo>? {
        return revenueStrategys
    }

    fun getStationLabel(): String? {
        return stationLabel
    }

    fun getBoardingRegion(): String? {
        return boardingRegion
    }

    fun getStopRegion(): String? {
        return stopRegion
    }

    fun getSeat(): String? {
        return seat
    }

    fun getStationTips(): String? {
        return stationTips
    }

    fun getStartDrvTimeDesc(): DrvTimeDesc? {
        return startDrvTimeDesc
    }

    fun getStopDrvTimeDesc(): DrvTimeDesc? {
        return stopDrvTimeDesc
    }

    /**
     * 余票文本及对应颜色
     */
    fun getSeatLabel(context: Context): Pair<String, Int> {
        // Both colors are resolved before branching, even though each branch uses only one of
        // them.
        val lightColor = ContextCompat.getColor(context, R.color.orange_3)
        val darkColor = ContextCompat.getColor(context, R.color.ticket_blue_text_10)
        // Checks run in this order: SHIFT_BST wins no matter the stock or forbid state, then the
        // forbid flag, then stock. For example, 3 gives "3张" in the light color, 12 gives "12张" in
        // the dark color, and 0 or below, or 1000 or more, gives empty text in the dark color.
        return if (shiftType == ShiftType.SHIFT_BST) {
            Pair("", lightColor)
        } else {
            if (forbidStatus.isTrue()) {
                Pair("", darkColor)
            } else {
                // The 1..5 range is tested on the rounded value, so a seatAmount of "5.4" counts
                // as 5 and gets the light color.
                val stock = seatAmountValue
                if (stock <= 0) {
                    Pair("", darkColor)
                } else if (stock in 1..5) {
                    Pair(stock.toString() + '张', lightColor)
                } else {
                    if (stock >= 1000) {
                        Pair("", darkColor)
                    } else {
                        Pair(stock.toString() + '张', darkColor)
                    }
                }
            }
        }
    }

    fun getGuidePriceText(): String {
        val guidePrice = this.stationGuidePrice
        val discountPrice = this.discountedPrice
        // stationGuidePrice takes priority when it is non-blank. Otherwise fullPrice is shown only
        // if discountedPrice is non-blank, and the result is empty when both are blank.
        return if (guidePrice.isNullOrBlank()) {
            if (discountPrice.isNullOrBlank()) {
                ""
            } else {
                "" + TextUtil.subZeroAndDot(fullPrice)
            }
        } else {
            "" + TextUtil.subZeroAndDot(stationGuidePrice)
        }
    }

    /**
     * @return  优惠价格，无优惠价格时取全价
     */
    val discountedPriceText: String
        get() {
        // Returns early with an empty string only when both prices are blank. Otherwise it prefers
        // the discount, so a blank discount with fullPrice "35.0" formats "35.0" through
        // TextUtil.subZeroAndDot.
        val price = if (discountedPrice.isNullOrBlank()) {
            if (fullPrice.isNullOrBlank()) {
                return ""
            }else {
                fullPrice
            }
        } else {
            discountedPrice
        }
        return TextUtil.subZeroAndDot(price)
    }

    fun getPriceSpannable(): SpannableString {
        // With no discount, the full price becomes a plain SpannableString, except for
        // SHIFT_CUSTOM, which goes through PriceSpanFactory. Any non-blank discount always goes
        // through PriceSpanFactory.
        return if (discountedPrice.isNullOrBlank()) {
            val price = TextUtil.subZeroAndDot(fullPrice)
            if (shiftType == ShiftType.SHIFT_CUSTOM) {
                PriceSpanFactory.create(price)
            } else {
                SpannableString(price)
            }
        } else {
            PriceSpanFactory.create(TextUtil.subZeroAndDot(discountedPrice))
        }
    }

    val shiftType: ShiftType
        get() {
        // Derived from scheduleType on each read. getSeatLabel and getPriceSpannable both branch
        // on it.
        return ShiftType.typeOf(scheduleType)
    }
    
    /**
     * 是否显示绕行标志
     */
    fun isExtraFlagEnabled(): Boolean {
        // displayExtraFlag acts as a gate. extraFlag matters only when displayExtraFlag equals
        // YesNo.TRUE's value, and both must match for a true result.
        return if (displayExtraFlag == YesNo.TRUE.getValue()) {
            extraFlag == YesNo.TRUE.getValue()
        }else {
            false
        }
    }
    
    /**
     * 拼接绕行标志及已路过站点标志
     */
    val extraTags: String
        get() {
        // Segments are appended in a fixed order: the extra segment, then the passed segment, and
        // the last segment is always appended.
        val extra = isExtraFlagEnabled()
        val pass = isPassedShown()
        return StringBuilder().apply {
            if (extra) {
                append("")
            }
            if (pass) {
                append("")
            }
            append("")
        }.toString()
    }

    fun isDepartIdentifyEmpty(): Boolean {
        // Only an exact empty string counts. A null departIdentify returns false.
        return this.departIdentify == ""
    }

    val seatAmountValue: Int
        get() {
        // roundToInt rounds half values upward, so "2.5" becomes 3. seatAmountValue feeds the
        // stock thresholds in getSeatLabel.
        return TextUtil.strToDouble(seatAmount).roundToInt()
    }

    fun getChildSeatAmount(): Int {
        // Parsed and rounded the same way as seatAmountValue, but from childSAmount.
        return TextUtil.strToDouble(childSAmount).roundToInt()
    }

    fun hasSeats(): Boolean {
        // Parses seatAmount separately with strToInt rather than reusing the rounded value from
        // seatAmountValue.
        return TextUtil.strToInt(seatAmount) > 0
    }

    fun isPassedShown(): Boolean {
        // Both showPassed and isPassStation must be non-blank and equal to YesNo.TRUE's value. The
        // blank checks return false before any comparison.
        return if (showPassed.isNullOrBlank()) {
            false
        } else {
            if (isPassStation.isNullOrBlank()) {
                false
            } else {
                showPassed == YesNo.TRUE.getValue() && isPassStation == YesNo.TRUE.getValue()
            }
        }
    }

    val fullPriceValue: Double
        get() {
        // Parsed again from fullPrice on each read through TextUtil.strToDouble.
        return TextUtil.strToDouble(fullPrice)
    }

    fun getMileValue(): Double {
        return TextUtil.strToDouble(mile)
    }

    fun getUseMinutesValue(): Double {
        return TextUtil.strToDouble(useMinutes)
    }

    val targetBusCityInfo: BusCityInfo
        get() {
        val info = BusCityInfo()
        // The target type is chosen by precedence: a station number makes it STATION, otherwise a
        // city number makes it CITY, otherwise it falls back to DESTINATION.
        val cityType = if(!TextUtil.isEmptyString(targetStationNo)) {
            BusCityType.STATION
        }else if(!TextUtil.isEmptyString(targetCityNo)) {
            BusCityType.CITY
        }else {
            BusCityType.DESTINATION
        }
        // type is set before the branch, so every result carries the chosen BusCityType's code.
        info.type = (cityType.getType())
        if(cityType == BusCityType.CITY) {
            info.alias = (targetCityName)
            info.cityNo = (targetCityNo)
        }else if(cityType == BusCityType.STATION) {
            // In the station case, only choiceStation is filled. The info's own alias and cityNo
            // are left as BusCityInfo creates them.
            info.choiceStation = (StationInfo().apply {
                this.stationNo = targetStationNo
                this.alias = targetStationName
            })
        }else {
            // The destination case uses stopName as both cityNo and alias.
            info.cityNo = (stopName)
            info.alias = (stopName)
        }
        return info
    }

    val startBusCityInfo: BusCityInfo
        get() {
        val info = BusCityInfo()
        // The origin is always typed as a station. startStationName is written both to the nested
        // StationInfo and to the info's alias.
        info.type = (BusCityType.STATION.getType())
        info.choiceStation = (StationInfo().apply {
            this.stationNo = startStationNo
            this.alias = startStationName
        })
        info.alias = (startStationName)
        return info
    }

    fun getStartStationName(): String? {
        return startStationName
    }

    fun getStartStationNo(): String? {
        return startStationNo
    }

    fun getTargetStationName(): String? {
        return targetStationName
    }

}
