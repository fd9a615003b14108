/*
 * Serves as an open base view for bus shift widgets, keeping a BusShiftInfo and a BusShiftDetail
 * that callers assign before they use the fill helpers. Each helper writes into a TextView it is
 * given: pass flags, departure time, count text and color, seat tag and refund label. Most helpers
 * read only shiftDetail. setupTime also reads shiftInfo for custom schedules, so both fields need
 * to be set before that call.
 */
package com.caltevan.ticket.expand.bus.widget.shift

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.Dip
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.entity.bus.BusShiftDetail
import com.caltevan.ticket.data.entity.bus.BusShiftInfo
import enums.SchTypeCode
import enums.ShiftType

open class BusShiftBaseView : RelativeLayout {
    /**
     * Only the custom-schedule branch of setupTime reads this field, to get its start and stop
     * descriptions.
     */
    var shiftInfo: BusShiftInfo? = null

    var shiftDetail: BusShiftDetail? = null

    interface OnShiftBaseClick {
        fun onProtocol()

        fun onPass()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * 过路 过站
     * @param passView
     */
    fun setupPass(passView: TextView) {
        // The view is shown when either flag is true, and both flags are false when shiftDetail is
        // null.
        val isDisplay = shiftDetail?.isDisplayExtraFlagEmpty() == true
        val isPassed = shiftDetail?.isPassed() == true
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
     * 出发时间
     *
     * @param timeView
     */
    fun setupTime(timeView: TextView) {
        val drvTime = shiftDetail?.drvTime
        // The prefix is the formatted date, then the weekday, then one space. The weekday lookup
        // receives drvTime with ":00" appended.
        val dayWeek = DateUtil.getDateTime(drvTime, "yyyy-MM-dd HH:mm", "") + DateUtil.getDateWeek(
            drvTime + ":00"
        ) + " "

        timeView.text = StringBuilder()
            .append(dayWeek)
            .apply {
                if (shiftDetail?.scheduleType == ShiftType.SHIFT_CUSTOM) {
                    val startTime = shiftInfo?.getStartDrvTimeDesc()
                    val stopTime = shiftInfo?.getStopDrvTimeDesc()

                    // With no stop time, the text is the optional start label followed by the
                    // start time. With a stop time, it is the start time, a hyphen and the stop
                    // time.
                    if (stopTime?.time.isNullOrBlank()) {
                        startTime?.run {
                            if (!start.isNullOrBlank()) {
                                append(start)
                            }
                            append(time)
                        }
                    } else {
                        startTime?.time.orEmpty().let {
                            append("").append(it)
                        }
                        append("-").append(stopTime?.time)
                    }
                } else {
                    val startDrvTime = shiftDetail?.formattedStartDrvTime

                    val endDrvTime = DateUtil.getDateTime(
                        drvTime, "yyyy-MM-dd HH:mm", ""
                    )
                    // Fixed schedules show only the formatted drvTime. Others show
                    // "startDrvTime-endDrvTime" when a formatted start exists, and otherwise
                    // endDrvTime alone.
                    append(
                        if (shiftDetail?.schType == SchTypeCode.FIXED)
                            "".plus(endDrvTime)
                        else if (!startDrvTime.isNullOrBlank())
                            "$startDrvTime-$endDrvTime"
                        else "$endDrvTime"
                    ).append("")
                }
            }
            .toString()
    }

    /**
     * 倒计时 余票
     * @param countView
     */
    fun setupCount(countView: TextView) {
        // getCountInfo yields a pair of text and color. When it is null, the view keeps its
        // previous text and color.
        val countInfo = shiftDetail?.getCountInfo(
            context
        )
        countInfo?.let {
            countView.text = it.first
            countView.setTextColor(it.second)
        }
    }

    /**
     * 班次类型
     * @param tagView
     */
    fun setupTag(tagView: TextView) {
        if (!shiftDetail?.seatTypeName.isNullOrBlank()) {
            tagView.visibility = View.VISIBLE
            tagView.text = shiftDetail?.seatTypeName
        } else {
            tagView.visibility = View.GONE
        }
    }

    /**
     * 退票标签
     * @param refundView
     */
    fun setupRefund(refundView: TextView) {
        // A null refund text becomes an empty string.
        refundView.text = shiftDetail?.refundText.orEmpty()
        ContextCompat.getDrawable(context, R.mipmap.icon_ticket_check_mark)
            .apply {
                // setCompoundDrawables uses the drawable's existing bounds, so the icon is sized
                // here to 15dp by 15dp. If the drawable is null, no left drawable is shown.
                this?.setBounds(0, 0, Dip.dip2px(15), Dip.dip2px(15))
            }.also {
                refundView.compoundDrawablePadding = Dip.dip2px(4)
                refundView.setCompoundDrawables(it, null, null, null)
            }
    }
}
