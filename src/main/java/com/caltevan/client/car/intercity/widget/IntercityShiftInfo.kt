/*
 * Renders one intercity shift as a card with pickup and drop-off rows, a date and time line, an
 * invoice badge, refund and change rules, and a seat or waitlist count. Taps on its views go to an
 * OnShiftInfoListener, which the host sets through the listener property or
 * setOnShiftInfoListener. Call setShiftData first: it stores the shift and picks normal or
 * handy-bus rows, and the point setters read that mode afterwards. A non-null pickup point
 * triggers updateTimeInvoice, which reads the stored shift and then calls updateInvoice.
 * updateRefundRule does nothing until a shift has been stored.
 */
package com.caltevan.client.car.intercity.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.WidgetCarShiftEditInfoBinding
import com.caltevan.client.data.bean.PointBean
import com.caltevan.client.data.entity.car.QuickCurrentRefundRuleResult
import com.caltevan.client.data.entity.car.QuickShiftDetailResult
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.Dip
import route.CandidateLevel
import route.ServiceType

/**
 * 城际班次信息组件
 */
class IntercityShiftInfo(context: Context) : LinearLayout(context) {
    companion object {
        const val ZERO = 0
    }

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this LinearLayout
     * itself.
     */
    private val binding: WidgetCarShiftEditInfoBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_car_shift_edit_info, this, true)

    var listener: OnShiftInfoListener? = null
    /**
     * setShiftData never overwrites this with null, so the last non-null shift stays in use for
     * later updates and clicks.
     */
    private var shiftData: QuickShiftDetailResult? = null
    /**
     * Stored even when null, so a later navigation tap may hand the listener a null point.
     */
    private var startPoint: PointBean? = null
    private var endPoint: PointBean? = null
    /**
     * Assigning this directly does not change row visibility; setShiftData both sets it and
     * switches the rows.
     */
    var isHandyBusMode: Boolean = false

    init {
        val textViews = listOf(
            binding.tvShiftStart, binding.tvShiftEnd, binding.tvShiftTime,
            binding.tvShiftHandyStart, binding.tvShiftHandyEnd
        )
        textViews.forEach { BaseLibUtil.setCustomBold(it) }

        // Tapping the row asks the host to choose a point, while the navigation icons below pass
        // along the point already stored.
        RxViewUtils.clicks(binding.vShiftStart) {
            listener?.onStart()
        }

        RxViewUtils.clicks(binding.ivShiftStartNavi) {
            listener?.onStartPoint(startPoint)
        }

        // The handy-bus icon reports the same stored start point as the normal icon, so the host
        // sees no difference between modes.
        RxViewUtils.clicks(binding.ivShiftStartHandyNavi) {
            listener?.onStartPoint(startPoint)
        }

        RxViewUtils.clicks(binding.vShiftEnd) {
            listener?.onEnd()
        }

        RxViewUtils.clicks(binding.ivShiftEndNavi) {
            listener?.onEndPoint(endPoint)
        }

        RxViewUtils.clicks(binding.ivShiftEndHandyNavi) {
            listener?.onEndPoint(endPoint)
        }

        // Ignored until a shift has been stored; otherwise it sends the shift's date and invoice
        // value.
        RxViewUtils.clicks(binding.vShiftInvoice) {
            val shift = shiftData
            if (shift != null) {
                listener?.onInvoice(shift.date.plus(""), shift.invoice)
            }
        }

        RxViewUtils.clicks(binding.tvShiftRule) {
            listener?.onRule()
        }

        // Choosing from the tip has no effect here; only closing it hides the tip.
        binding.vShiftStartTip.setOnCLoseListener(object : AddressTip.OnAddressTipListener {
            override fun onChoice(point: PointBean?) {
            }

            override fun onClose() {
                hideHistoryStart()
            }
        })

        binding.vShiftEndTip.setOnCLoseListener(object : AddressTip.OnAddressTipListener {
            override fun onChoice(point: PointBean?) {
            }

            override fun onClose() {
                hideHistoryEnd()
            }
        })
    }

    /**
     * 更新时间与发票信息
     */
    fun updateTimeInvoice(point: PointBean) {
        // Builds the line as date, weekday and ride time from the stored shift plus the given
        // point, and picks a hint to match; with no stored shift every shift field falls back to
        // an empty string.
        val shift = shiftData
        val shiftDate = shift?.date ?: ""
        val dateTime = DateUtil.getDateTime(shiftDate, "yyyy-MM-dd", "")
        val dataWeek = DateUtil.getDateWeek(shiftDate + "")
        val serviceType = ServiceType.parse(shift?.serviceTypeCode)
        val isFlow = serviceType == ServiceType.FLOW

        val startDate = shift?.startDate ?: ""
        val endDate = shift?.endDate ?: ""
        val beginDate = shift?.beginDate ?: ""

        val takeTime: String
        val takeTimeDec: String
        // The order of cases matters: a FLOW service shows beginDate to endDate and ignores the
        // point, then the point's own takeTime wins, then a full start to end range, then
        // whichever single time exists. For example, with startDate "08:00", endDate empty, no
        // takeTime and a non-flow service, the fourth case shows "08:00" with the hint to arrive
        // at the pickup point.
        when {
            isFlow -> {
                takeTime = beginDate.plus("-").plus(endDate).plus("")
                takeTimeDec = "请在最晚发车时间前乘车"
            }
            !point.takeTime.isNullOrEmpty() -> {
                takeTime = "" + point.takeTime + ""
                takeTimeDec = "请在该时间到达上车点候车"
            }
            startDate.isNotEmpty() && endDate.isNotEmpty() -> {
                takeTime = startDate.plus("-").plus(endDate).plus("")
                takeTimeDec = "请确保该时间段，随时可乘车"
            }
            endDate.isNotEmpty() || startDate.isNotEmpty() -> {
                // endDate is preferred when only one of the two exists.
                val showTime = if (endDate.isNotEmpty()) endDate else startDate
                takeTime = "" + showTime + ""
                takeTimeDec = "请在该时间到达上车点候车"
            }
            else -> {
                takeTime = ""
                takeTimeDec = ""
            }
        }

        // With no matching case takeTime is empty, so the text ends with a trailing space after
        // the weekday.
        val dwStr = dateTime + " " + dataWeek + " " + takeTime

        binding.tvShiftTime.text = dwStr
        binding.tvShiftTimeDec.text = takeTimeDec

        // These views stay visible until updateStartPoint is called with null in normal mode,
        // which hides them again.
        binding.vShiftTime.visibility = VISIBLE

        updateInvoice()

        binding.vShiftLine.visibility = VISIBLE
        binding.vShiftDec.visibility = VISIBLE
    }

    fun hideHistoryEnd() {
        binding.vShiftEndTip.visibility = GONE
    }

    fun hideHistoryStart() {
        binding.vShiftStartTip.visibility = GONE
    }

    fun setOnShiftInfoListener(listener: OnShiftInfoListener) {
        this.listener = listener
    }

    /**
     * A null shift keeps the previously stored one, but the mode and row visibility are still
     * applied.
     */
    fun setShiftData(shiftData: QuickShiftDetailResult?, isHandyBusMode: Boolean) {
        this.isHandyBusMode = isHandyBusMode
        if (shiftData != null) {
            this.shiftData = shiftData
        }

        // The normal rows and the handy-bus rows are always shown in opposite states.
        binding.vShiftStart.visibility = if (isHandyBusMode) GONE else VISIBLE
        binding.vShiftEnd.visibility = if (isHandyBusMode) GONE else VISIBLE

        binding.vShiftHandyStart.visibility = if (isHandyBusMode) VISIBLE else GONE
        binding.vShiftHandyEnd.visibility = if (isHandyBusMode) VISIBLE else GONE
    }

    fun updateStartPoint(point: PointBean?) {
        startPoint = point
        // In normal mode a null point resets the grey placeholder and hides the time, count,
        // divider and description; in handy-bus mode a null point is only stored and the views are
        // left as they were.
        if (!isHandyBusMode) {
            if (point != null) {
                binding.tvShiftStart.text = point.name
                binding.tvShiftStart.setTextColor(Color.parseColor("#333333"))
                binding.ivShiftStartNavi.visibility = VISIBLE
                // Refreshed here because the point's takeTime can change which time case is
                // chosen.
                updateTimeInvoice(point)
            } else {
                binding.tvShiftStart.text = "请选择上车点"
                binding.tvShiftStart.setTextColor(Color.parseColor("#999999"))
                binding.ivShiftStartNavi.visibility = GONE
                binding.vShiftTime.visibility = GONE
                binding.tvShiftCount.visibility = GONE
                binding.vShiftLine.visibility = GONE
                binding.vShiftDec.visibility = GONE
            }
        } else if (point != null) {
            binding.tvShiftHandyStart.text = point.name
            binding.ivShiftStartHandyNavi.visibility = VISIBLE
            updateTimeInvoice(point)
        }
    }

    /**
     * Unlike the start point, the end point never refreshes the time or invoice views.
     */
    fun updateEndPoint(point: PointBean?) {
        endPoint = point
        if (!isHandyBusMode) {
            if (point != null) {
                binding.tvShiftEnd.text = point.name
                binding.tvShiftEnd.setTextColor(Color.parseColor("#333333"))
                binding.ivShiftEndNavi.visibility = VISIBLE
            } else {
                binding.tvShiftEnd.text = "请选择下车点"
                binding.tvShiftEnd.setTextColor(Color.parseColor("#999999"))
                binding.ivShiftEndNavi.visibility = GONE
            }
        } else if (point != null) {
            binding.tvShiftHandyEnd.text = point.name
            binding.ivShiftEndHandyNavi.visibility = VISIBLE
        }
    }

    fun updateHistoryStart(start: PointBean) {
        binding.vShiftStartTip.setPoint(start, "")
        // The tip stays visible until its close button is tapped or hideHistoryStart is called.
        binding.vShiftStartTip.visibility = VISIBLE
    }

    fun updateHistoryEnd(end: PointBean) {
        binding.vShiftEndTip.setPoint(end, "")
        binding.vShiftEndTip.visibility = VISIBLE
    }

    /**
     * Runs only with a stored shift; for a candidate shift the invoice view keeps whatever state
     * it had before.
     */
    fun updateInvoice() {
        val shift = shiftData
        if (shift != null) {
            if (!shift.isCandidate) {
                val bok = "" == shift.invoice
                if (bok != null) {
                    binding.vShiftInvoice.visibility = VISIBLE
                    binding.vShiftInvoice.text = if (bok) "" else ""
                    binding.vShiftInvoice.setTextColor(
                        if (bok) Color.parseColor("#FF8A00")
                        else ContextCompat.getColor(context, R.color.blue_text_5)
                    )
                    binding.vShiftInvoice.setBackgroundResource(
                        if (bok) R.drawable.car_shape_green_frame_2
                        else R.drawable.car_shape_blue_frame_4_1
                    )
                } else {
                    binding.vShiftInvoice.visibility = GONE
                }
            }
            // setCompoundDrawables draws using the drawable's own bounds, so the 11dp bounds must
            // be set first or the arrow has no size.
            val navi = ContextCompat.getDrawable(context, R.mipmap.car_blue_next_1)
            navi?.setBounds(0, 0, Dip.dip2px(11), Dip.dip2px(11))
            binding.tvShiftRule.setCompoundDrawables(null, null, navi, null)
        }
    }


    @SuppressLint("")
    fun updateRefundRule(refundRule: QuickCurrentRefundRuleResult?) {
        // Without a stored shift this returns before touching any view; a null rule clears both
        // texts but leaves any icons already set.
        val shift = shiftData ?: return
        if (refundRule == null) {
            binding.tvShiftDec.text = ""
            binding.tvShiftChange.text = ""
            return
        }

        // The same two 15dp drawable instances are shared by the refund and change rows.
        val check = ContextCompat.getDrawable(context, R.mipmap.car_ic_refund)
        val error = ContextCompat.getDrawable(context, R.mipmap.car_ic_unrefund)
        check?.setBounds(0, 0, Dip.dip2px(15), Dip.dip2px(15))
        error?.setBounds(0, 0, Dip.dip2px(15), Dip.dip2px(15))

        val refund = refundRule.refundStatus != ""
        // A candidate shift prefixes the description with a phrase meaning the rule applies only
        // if the waitlist succeeds.
        val refundStr = if (shift.isCandidate) {
            "若候补成功，".plus(refundRule.refundDescription)
        } else {
            refundRule.refundDescription
        }
        binding.tvShiftDec.text = refundStr

        val refundImg = if (refund) check else error
        binding.tvShiftDec.compoundDrawablePadding = Dip.dip2px(4)
        binding.tvShiftDec.setCompoundDrawables(refundImg, null, null, null)

        val change = refundRule.changeStatus == ""
        binding.tvShiftChange.text = if (change) "" else ""

        val changeImg = if (change) check else error
        binding.tvShiftChange.compoundDrawablePadding = Dip.dip2px(4)
        binding.tvShiftChange.setCompoundDrawables(changeImg, null, null, null)
    }

    /**
     * A candidate shift shows nothing here and hands off to the listener instead; otherwise the
     * count is shown.
     */
    fun updateBlock(block: Int, isCandidate: Boolean) {
        if (isCandidate) {
            listener?.onCandidateStock()
        } else {
            binding.tvShiftCount.visibility = VISIBLE
            var countText = "$block"
            var color = Color.parseColor("#333333")
            // For example, 6 keeps the dark #333333 colour while 5, 3, 0 or a negative value
            // switch to orange.
            if (block > 5) {
                countText += ""
            } else {
                countText = "" + block + ""
                color = ContextCompat.getColor(context, R.color.orange_3)
            }
            binding.tvShiftCount.text = countText
            binding.tvShiftCount.setTextColor(color)
        }
    }

    fun updateCandidateStock(level: String?) {
        binding.tvShiftCount.visibility = VISIBLE
        // The shown text comes entirely from CandidateLevel for the given level.
        binding.tvShiftCount.text = CandidateLevel.of(level).text
    }

    fun updateCandidateTime(time: String) {
        val desc = "".plus(time).plus("前出候补结果")
        binding.tvShiftCandidateTime.text = desc
    }

    /**
     * Implemented by the host to receive point selection, navigation, waitlist, invoice and rule
     * events from this card.
     */
    interface OnShiftInfoListener {
        fun onStart()
        fun onStartPoint(point: PointBean?)
        fun onEnd()
        fun onEndPoint(point: PointBean?)
        fun onNavi(point: PointBean?)
        fun onCandidateStock()
        fun onInvoice(text: String, lightText: String?)
        fun onRule()
    }
}
