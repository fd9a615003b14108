/*
 * Passenger counter for orders without named passengers. Three StepView steppers feed their counts
 * into onCountChange, which clamps all three and resets each stepper. Adults and children
 * therefore share maxTickets, and carried children never exceed the adult count or maxCarry.
 * refreshBlock sets the limits from the shift and re-clamps without notifying, while changes from
 * the steppers notify onPriceChange.
 */
package com.caltevan.client.car.intercity.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.caltevan.car.client.R
import com.caltevan.lib.widget.StepView

/**
 * 非实名下单的乘车人数：成人、儿童（可售儿童票时）和携童（支持携童时，不占座、不超过成人数）。
 * 成人 + 儿童不超过可购票数（购票上限与余座的较小者）；人数变化时通知 onPriceChange。
 */
class QuickCountPassenger @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnContactListener {
        fun onPriceChange()
    }

    private val adultStep: StepView
    private val childStep: StepView
    private val carryStep: StepView
    private val childLayout: View
    private val carryLayout: View

    private var listener: OnContactListener? = null
    /**
     * Seats that adults and children may take together. It stays 0 until refreshBlock runs, which
     * keeps both counts at 0 before then.
     */
    private var maxTickets = 0
    private var maxCarry = 0

    var adultCount = 0
        private set
    var childrenCount = 0
        private set
    var carryCount = 0
        private set

    /** 占座的乘车人数 */
    val contactCount: Int
        get() = adultCount + childrenCount

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.widget_car_quick_count_passenger, this, true)
        adultStep = findViewById(R.id.quick_count_adult)
        childStep = findViewById(R.id.quick_count_child)
        carryStep = findViewById(R.id.quick_count_carry)
        childLayout = findViewById(R.id.quick_count_child_layout)
        carryLayout = findViewById(R.id.quick_count_carry_layout)
        adultStep.setOnStepListener { count ->
            adultCount = count
            onCountChange()
        }
        childStep.setOnStepListener { count ->
            childrenCount = count
            onCountChange()
        }
        carryStep.setOnStepListener { count ->
            carryCount = count
            onCountChange()
        }
    }

    fun setOnContactListener(listener: OnContactListener?) {
        this.listener = listener
    }

    /**
     * @param ticketLimit 单笔购票上限
     * @param block 余座
     * @param childSell 是否售儿童票
     * @param supportCarry 是否支持携童
     * @param childCount 每单可携童数
     */
    fun refreshBlock(ticketLimit: Int, block: Int, childSell: Boolean, supportCarry: Boolean, childCount: Int) {
        // A positive limit is capped by the remaining seats, e.g. a limit of 5 with 3 seats gives
        // 3. A limit of 0 or less means only the seat count applies.
        maxTickets = if (ticketLimit > 0) minOf(ticketLimit, block) else block
        maxCarry = if (supportCarry) childCount else 0
        childLayout.visibility = if (childSell) VISIBLE else GONE
        carryLayout.visibility = if (supportCarry) VISIBLE else GONE
        if (!childSell) childrenCount = 0
        // The first refresh with seats available starts at one adult.
        if (adultCount == 0 && maxTickets > 0) adultCount = 1
        onCountChange(false)
    }

    private fun onCountChange(notify: Boolean = true) {
        adultCount = adultCount.coerceIn(0, maxOf(maxTickets, 0))
        // Adults are clamped first, so children get what remains, e.g. a max of 3 with 2 adults
        // leaves at most 1 child.
        childrenCount = childrenCount.coerceIn(0, maxOf(maxTickets - adultCount, 0))
        carryCount = carryCount.coerceIn(0, minOf(maxCarry, adultCount))
        // The first value passed to each stepper is the room the other count leaves, e.g. 3 seats
        // with 1 child gives 2 for adults.
        adultStep.setCount(maxOf(maxTickets - childrenCount, 0), 0, adultCount)
        childStep.setCount(maxOf(maxTickets - adultCount, 0), 0, childrenCount)
        carryStep.setCount(minOf(maxCarry, adultCount), 0, carryCount)
        if (notify) listener?.onPriceChange()
    }
}
