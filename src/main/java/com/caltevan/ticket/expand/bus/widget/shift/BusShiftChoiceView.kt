/*
 * A compound view for choosing the boarding and alighting points of a bus shift. It inflates its
 * layout into itself, forwards clicks to the OnShiftChoiceClick listener and shows the chosen
 * points. The base class fields shiftDetail and shiftInfo are stored by setMultiShiftInfo,
 * setShiftInfo and setPreShiftInfo before the base helpers render from them. setPreShiftInfo
 * preselects a point only when exactly one is offered. updateShift fires once both points are
 * non-null, so the listener should be set before data is fed in.
 */
package com.caltevan.ticket.expand.bus.widget.shift

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.lib.util.DateUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.client.databinding.WidgetBusShiftChoiceInfoBinding
import com.caltevan.ticket.data.entity.bus.BusShiftDetail
import com.caltevan.ticket.data.entity.bus.BusShiftInfo
import com.caltevan.ticket.data.entity.bus.PointEndBoard
import com.caltevan.ticket.data.entity.bus.PointStartBoard
import com.caltevan.ticket.util.RxViewUtils

/**
 * 班次选择控件
 *
 * @property onShiftChoiceClick OnShiftChoiceClick
 * @property binding WidgetBusShiftChoiceInfoBinding
 * @property choiceStart PointStartBoard?
 * @property choiceEnd PointEndBoard?
 */
class BusShiftChoiceView : BusShiftBaseView {

    /**
     * Shift choice click
     */
    interface OnShiftChoiceClick : OnShiftBaseClick {

        /**
         * On start
         */
        fun onStart()

        /**
         * On end
         */
        fun onEnd()

        /**
         * Update shift
         */
        fun updateShift()
    }

    /**
     * On shift choice click
     */
    var onShiftChoiceClick: OnShiftChoiceClick? = null

    /**
     * Binding
     */
    private val binding: WidgetBusShiftChoiceInfoBinding

    /**
     * Constructor
     *
     * @param context Context
     * @param attrs AttributeSet?
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The layout is attached to this view, and binding must be assigned here because initView
        // reads its views straight after.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(this.context),
            R.layout.widget_bus_shift_choice_info,
            this,
            true
        )
        initView()
    }

    /**
     * Constructor
     *
     * @param context Context
     */
    constructor(context: Context) : super(context) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(this.context),
            R.layout.widget_bus_shift_choice_info,
            this,
            true
        )
        initView()
    }

    /**
     * Init view
     */
    private fun initView() {
        // Each handler reads onShiftChoiceClick at click time through a safe call, so a listener
        // set after construction still receives clicks, and clicks with no listener are ignored.
        binding.run {
            // 说明
            RxViewUtils.clicks(tvShiftChoicePass) {
                onShiftChoiceClick?.onPass()
            }
            RxViewUtils.clicks(tvShiftChoiceAgreement) {
                onShiftChoiceClick?.onProtocol()
            }
            // 选择上车点
            RxViewUtils.clicks(vShiftChoiceStart) {
                onShiftChoiceClick?.onStart()
            }
            // 选择下车点
            RxViewUtils.clicks(vShiftChoiceEnd) {
                onShiftChoiceClick?.onEnd()
            }
            //自定义字体
            arrayListOf(
                tvShiftChoiceTime, tvShiftChoiceStart, tvShiftChoiceEnd
            ).forEach {
                BaseLibUtil.setCustomBold(it)
            }
        }
    }

    /**
     * 上车点信息
     */
    var choiceStart: PointStartBoard? = null

    /**
     * 下车点信息
     */
    var choiceEnd: PointEndBoard? = null

    /**
     * Setup end point
     *
     * @param point PointEndBoard
     */
    fun setupEndPoint(point: PointEndBoard) {
        choiceEnd = point
        // A null alighting name is shown as empty text rather than the text "null".
        binding.tvShiftChoiceEnd.text = point.alightingName ?: ""
        //初始化设定完毕
        if (choiceStart != null && choiceEnd != null) {
            onShiftChoiceClick?.updateShift()
        }
    }

    /**
     * Setup start point
     *
     * @param point PointStartBoard?
     */
    fun setupStartPoint(point: PointStartBoard?) {
        // Unlike the end point, the start accepts null, which clears the choice and its text. In
        // that case updateShift is not called, and the time row is left as it was.
        choiceStart = point
        binding.tvShiftChoiceStart.text = point?.boardingName ?: ""
        //更新时间
        setupTime()
        //更新经过点
        setupPass()
        //初始化设定完毕
        if (choiceStart != null && choiceEnd != null) {
            onShiftChoiceClick?.updateShift()
        }
    }

    /**
     * Setup multi shift info
     *
     * @param result BusShiftDetail
     */
    fun setMultiShiftInfo(result: BusShiftDetail) {
        // The detail is stored before the base helpers run so they render from it. This variant
        // fills refund, tag, pass and count, while setShiftInfo fills only refund.
        shiftDetail = result
        binding.run {
            setupRefund(tvShiftChoiceRefund)
            setupTag(tvShiftChoiceTag)
            // This is the base helper taking a view, which is separate from the no-argument
            // setupPass below that writes shiftInfo.extraTags.
            setupPass(tvShiftChoicePass)
            setupCount(tvShiftChoiceCount)
        }
    }

    /**
     * Setup pre shift info
     *
     * @param info BusShiftInfo?
     */
    fun setPreShiftInfo(info: BusShiftInfo?) {
        // Stored first because setupStartPoint calls setupPass, which reads shiftInfo.extraTags.
        shiftInfo = info
        info?.getBoardings()?.takeIf {
            // INITIAL_INDEX + 1 is 1, so a boarding point is preselected only when the list has
            // exactly one entry. With zero or two boardings, the current choice stays and the user
            // picks through onStart.
            it.size == INITIAL_INDEX + 1
        }?.first()?.apply {
            setupStartPoint(this)
        }
        // Same single-entry rule for alighting points. When both lists have one entry,
        // setupEndPoint triggers updateShift because the start was set just before.
        info?.getAlightings()?.takeIf {
            it.size == INITIAL_INDEX + 1
        }?.first()?.apply {
            setupEndPoint(this)
        }
    }

    /**
     * Setup shift info
     *
     * @param result BusShiftDetail
     */
    fun setShiftInfo(result: BusShiftDetail) {
        shiftDetail = result
        binding.run {
            setupRefund(tvShiftChoiceRefund)
        }
    }

    /**
     * Setup time
     */
    @SuppressLint("")
    fun setupTime() {
        // The time row becomes visible only for a non-blank boarding time. Otherwise its
        // visibility is left unchanged.
        choiceStart?.boardingTime?.takeIf {
            it.isNotBlank()
        }?.let { boardingTime ->
            binding.apply {
                vShiftChoiceTime.visibility = View.VISIBLE
                val time = DateUtil.getDateTime(boardingTime, "yyyy-MM-dd HH:mm", "")
                // The ":00" seconds suffix is appended so the minute-precision string is passed to
                // getDateWeek as a full time value.
                val week = DateUtil.getDateWeek("$boardingTime:00")
                val date = DateUtil.getDateTime(boardingTime, "yyyy-MM-dd HH:mm", "")
                val sequence = if (choiceStart?.sequence == "") "" else ""
                tvShiftChoiceTime.text = "$time $week $sequence $date"
            }
        }
    }

    /**
     * Setup pass
     */
    fun setupPass() {
        binding.run {
            // extraTags is assigned directly, so a null value or a missing shiftInfo clears the
            // text.
            tvShiftChoicePass.text = shiftInfo?.extraTags
        }
    }

    /**
     * INITIAL_INDEX is used only to build the exactly-one-entry checks in setPreShiftInfo.
     */
    companion object {

        /**
         * Initial index
         */
        private const val INITIAL_INDEX = 0
    }
}
