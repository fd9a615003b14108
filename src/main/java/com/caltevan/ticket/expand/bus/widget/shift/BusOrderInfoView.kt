/*
 * Displays an already booked bus trip by copying a BusOrderDetailInfo into an inflated
 * data-binding layout: seat tag, pass flags, departure time, start and end points, total duration
 * and two navigation buttons. setOrderInfo stores the order in shiftOrder before it calls
 * setupTag, setupPass and setupTime, because those helpers read the field and not the parameter.
 * The click handlers registered in initView call onStartNavi and onEndNavi, which also read
 * shiftOrder. Custom schedules pass a place name and parsed coordinates to OnShiftListener.onNavi,
 * and other schedule types pass a station number to onStation.
 */
package com.caltevan.ticket.expand.bus.widget.shift

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.Dip
import com.caltevan.ticket.client.R
import com.caltevan.ticket.client.databinding.WidgetBusOrderShiftInfoBinding
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo
import com.caltevan.ticket.util.RxViewUtils
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import duration.DurationFormat
import enums.SchTypeCode
import enums.ShiftType
import geo.LatLngParser

/**
 * Function: 班次展示区域
 *
 */
internal class BusOrderInfoView : RelativeLayout {
    /**
     * Attaching to this view makes the layout's views its children. The property is declared above
     * the init block, so it is initialized before initView uses it.
     */
    private val binding: WidgetBusOrderShiftInfoBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.widget_bus_order_shift_info, this, true, null
    )

    /**
     * Holds the last order passed to setOrderInfo. While it is null, the helpers hide their views
     * and the navigation handlers call nothing.
     */
    var shiftOrder: BusOrderDetailInfo? = null

    var shiftListener: OnShiftListener? = null

    /**
     * Receives the navigation button clicks. onNavi gets a place name and coordinates for custom
     * schedules, and onStation gets a station number for every other schedule type.
     */
    interface OnShiftListener {
        fun onNavi(endName: String, latLng: LatLng)

        fun onStation(stationNo: String)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        initView()
    }

    /**
     * 订单换乘信息
     *
     * @param result
     */
    @SuppressLint("")
    fun setOrderInfo(result: BusOrderDetailInfo) {
        // This must be assigned before the setup calls below, because they read shiftOrder.
        shiftOrder = result

        // 席别
        setupTag(binding.tvOrderInfoTag)

        // 过路过站
        setupPass(binding.tvOrderShowPass)

        // 发车时间
        setupTime(binding.tvOrderInfoTime)

        // Custom schedules start at the boarding point, and every other type starts at the start
        // station.
        val startInfo = when (result.scheduleType) {
            ShiftType.SHIFT_CUSTOM -> Pair(
                result.boardingName,
                result.boardingAddress
            )

            else -> Pair(
                result.startStationName,
                result.startStationAddress
            )
        }

        val startName = startInfo.first
        val startDesc = startInfo.second

        // The custom stop name wins only when it is not blank. A name of "  " falls back to
        // stopName.
        val stopName = result.customStopName?.takeIf { it.isNotBlank() }
            ?: result.stopName

        // Both branches use the same end name and differ only in which address field they take.
        val endInfo = when (result.scheduleType) {
            ShiftType.SHIFT_CUSTOM -> Pair(stopName, result.stopAddress)

            else -> Pair(stopName, result.targetStationAddress)
        }

        val endName = endInfo.first
        val endDesc = endInfo.second

        // 出发地点
        binding.tvOrderShowStart.text = joinText(result.startCityName, startName)
        // A null description becomes empty text, and a blank one hides the view.
        binding.tvOrderStartDec.apply {
            text = startDesc.orEmpty()
            visibility = if (startDesc.isNullOrBlank()) View.GONE else View.VISIBLE
        }

        // 终点站
        binding.tvOrderShowEnd.text = joinText(result.targetCityName, endName)
        binding.tvOrderEndDec.apply {
            text = endDesc.orEmpty()
            visibility = if (endDesc.isNullOrBlank()) View.GONE else View.VISIBLE
        }

        // 总用时
        binding.tvOrderInfoUseTime.text = let {
            // Only a positive minute count is formatted. Zero or a negative value leaves the text
            // empty.
            result.useMinutesValue.takeIf { it > 0 }?.let { "${DurationFormat.formatMinutes(it.toInt())}" }.orEmpty()
        }

        // 地图跳转按钮
        binding.vOrderStartNav.visibility =
            if (shiftOrder?.scheduleType == ShiftType.SHIFT_CUSTOM)
                // For custom schedules the button shows only when the location parses to
                // coordinates, which is the same check onStartNavi makes before it calls onNavi.
                // Other schedules need a non-blank station number.
                if (LatLngParser.parse(result.boardingLocation) == null) View.GONE else View.VISIBLE
            else if (result.startStationNo.isNullOrBlank()) View.GONE else View.VISIBLE

        binding.vOrderEndNav.visibility =
            if (shiftOrder?.scheduleType == ShiftType.SHIFT_CUSTOM)
                if (LatLngParser.parse(result.stopLocation) == null) View.GONE else View.VISIBLE
            else if (result.targetStationNo.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /**
     * 过路 过站
     * @param passView
     */
    fun setupPass(passView: TextView) {
        // Both flags are false when no order is set, so the view is hidden.
        val isDisplay = shiftOrder?.isDisplayExtraFlagEmpty() == true
        val isPassed = shiftOrder?.isPassed == true
        passView.run {
            if (isDisplay || isPassed) {
                visibility = View.VISIBLE
                text = StringBuilder().apply {
                    if (isDisplay) {
                        append("")
                    }
                    if (isPassed) {
                        append("")
                    }
                    append("")
                }.toString()
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * 班次类型
     * @param tagView
     */
    fun setupTag(tagView: TextView) {
        if (!shiftOrder?.seatTypeName.isNullOrBlank()) {
            tagView.visibility = View.VISIBLE
            tagView.text = shiftOrder?.seatTypeName
            // While a seat tag is shown, the pass view is pinned to the top of the parent with a
            // 6dp margin, and its bottom constraint is cleared.
            val constraintSet = ConstraintSet().apply {
                clone(binding.tvOrderInfoLayout)
                connect(
                    R.id.tv_order_show_pass,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP,
                    Dip.dip2px(6)
                )
                clear(R.id.tv_order_show_pass, ConstraintSet.BOTTOM)
            }
            constraintSet.applyTo(binding.tvOrderInfoLayout)
        } else {
            tagView.visibility = View.GONE
        }
    }

    fun initView() {
        listOf(
            binding.tvOrderShowEnd,
            binding.tvOrderShowStart,
            binding.tvOrderInfoTime
        ).forEach {
            // The start name, end name and time text get the custom bold style.
            BaseLibUtil.setCustomBold(it)
        }

        // Both buttons forward clicks to the handlers below, which read shiftOrder when the click
        // happens.
        RxViewUtils.clicks(binding.vOrderStartNav) {
            this.onStartNavi()
        }

        RxViewUtils.clicks(binding.vOrderEndNav) {
            this.onEndNavi()
        }
    }

    fun onStartNavi() {
        if (shiftOrder?.scheduleType == ShiftType.SHIFT_CUSTOM) {
            val addressName = shiftOrder?.boardingName.orEmpty()
            val addressLocation = LatLngParser.parse(shiftOrder?.boardingLocation)
            addressLocation?.let {
                shiftListener?.onNavi(addressName, addressLocation)
            }
        } else {
            // For non-custom schedules the station number is forwarded only when it is not blank.
            shiftOrder?.startStationNo.takeIf { !it.isNullOrBlank() }?.let {
                shiftListener?.onStation(it)
            }
        }
    }

    fun onEndNavi() {
        if (shiftOrder?.scheduleType == ShiftType.SHIFT_CUSTOM) {
            // The name passed here is stopName, so customStopName does not affect navigation.
            val addressName = shiftOrder?.stopName.orEmpty()
            val addressLocation = LatLngParser.parse(shiftOrder?.stopLocation)
            addressLocation?.let {
                shiftListener?.onNavi(addressName, addressLocation)
            }
        } else {
            shiftOrder?.targetStationNo.takeIf { !it.isNullOrBlank() }?.let {
                shiftListener?.onStation(it)
            }
        }
    }

    fun setOnShiftListener(listener: OnShiftListener) {
        shiftListener = listener
    }

    /**
     * 出发时间
     *
     * @param timeView
     */
    @SuppressLint("")
    fun setupTime(timeView: TextView) {
        val drvTime = shiftOrder?.drvTime
        val dateTime = DateUtil.getDateTime(drvTime, "yyyy-MM-dd HH:mm", "")
        // The week lookup receives drvTime with ":00" appended, while the formatting calls receive
        // drvTime unchanged.
        val dateWeek = DateUtil.getDateWeek(drvTime + ":00")
        val dateTime1 = DateUtil.getDateTime(drvTime, "yyyy-MM-dd HH:mm", "")

        timeView.text = StringBuilder()
            .append("$dateTime $dateWeek ")
            .apply {
                if (shiftOrder?.scheduleType == ShiftType.SHIFT_CUSTOM) {
                    append("")
                    append(
                        if (shiftOrder?.boardingSequence == "") ""
                        else ""
                    )
                    append(" $dateTime1")
                } else {
                    val startDrvTime = shiftOrder?.formattedStartDrvTime
                    append("")
                    // Fixed schedules show only the formatted drvTime. Other schedules show
                    // "startDrvTime-dateTime1" when a formatted start time exists, and otherwise
                    // dateTime1 alone.
                    append(
                        if (shiftOrder?.schType == SchTypeCode.FIXED)
                            dateTime1
                        else if (!startDrvTime.isNullOrBlank())
                            "$startDrvTime-$dateTime1"
                        else dateTime1
                    )
                }
            }
            .append("")
            .toString()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * 拼接 起点名称、
         * @param streetId
         * @param cityName
         * @return
         */
        internal fun joinText(streetId: String?, cityName: String?) = buildString {
            if (!streetId.isNullOrEmpty()) {
                append(streetId)
                append("")
            }
            append(cityName.orEmpty())
        }
    }
}
