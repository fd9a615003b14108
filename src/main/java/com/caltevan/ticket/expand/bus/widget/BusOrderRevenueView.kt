/*
 * Shows up to three selling-point labels for an order and passes taps on some of them to a
 * listener. The constructor inflates the layout and collects its three fixed text views into
 * revenueViews in layout order. setRevenueInfo stores the info and fills the slots from the front
 * of sellPoints, making each used slot visible, tagging it with a string built from its sell type
 * and, for some types, adding a trailing arrow icon with this view as click listener. onClick
 * reads a tapped view's tag and calls the OnOrderRevenueListener set through
 * setOnOrderRevenueListener.
 */
package com.caltevan.ticket.expand.bus.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.caltevan.lib.util.Dip
import com.caltevan.ticket.client.R
import com.caltevan.ticket.client.databinding.WidgetBusOrderRevenueViewBinding
import com.caltevan.ticket.data.entity.bus.RevenueStrategyInfo

/**
 * Implementing OnClickListener here lets one listener instance serve every slot; the view tag
 * tells the slots apart.
 */
class BusOrderRevenueView : LinearLayout, View.OnClickListener {
    var result: RevenueStrategyInfo? = null
    var listener: OnOrderRevenueListener? = null
    /**
     * The three label slots in layout order; slot i shows sellPoints[i]. Filled once in the
     * constructor and never resized.
     */
    private val revenueViews: MutableList<AppCompatTextView> = arrayListOf()

    constructor(context: Context,attrs: AttributeSet?=null) : super(context, attrs) {
        val binding = DataBindingUtil.inflate<WidgetBusOrderRevenueViewBinding>(LayoutInflater.from(context), R.layout.widget_bus_order_revenue_view, this, true)
        this.revenueViews.clear()
        this.revenueViews.add(binding.busOrderRevenue1)
        this.revenueViews.add(binding.busOrderRevenue2)
        this.revenueViews.add(binding.busOrderRevenue3)
    }


    @SuppressLint("")
    fun setRevenueInfo(result: RevenueStrategyInfo) {
        this.result = result
        val sellPoints = result.sellPoints
        // A null sellPoints list leaves every slot as it was, although result is still replaced.
        if (sellPoints != null) {
            // The count to fill is the smaller of slot count and list size: 3 slots and 5 sell
            // points fill 3, while 2 sell points fill 2 and leave the third slot as the layout set
            // it.
            var size = this.revenueViews.size
            if (size > sellPoints.size) {
                size = sellPoints.size
            }
            // An empty list gives size 0, so no slot is touched.
            if (size > 0) {
                for (i in 0 until size) {
                    val revenue = sellPoints[i]
                    val revenueView = this.revenueViews[i]
                    revenueView.visibility = View.VISIBLE
                    revenueView.text = revenue.desc
                    val sellType = revenue.sellType
                    revenueView.tag = "###$sellType"
                    if ("" == sellType || "" == sellType) {
                        val nextDrawable = ContextCompat.getDrawable(context, R.mipmap.next_blue)
                        if (nextDrawable != null) {
                            // setCompoundDrawables draws with the drawable's own bounds, so the
                            // icon needs explicit 10dp bounds here or it would not be shown at a
                            // usable size.
                            nextDrawable.setBounds(0, 0, Dip.dip2px(10), Dip.dip2px(10))
                        }
                        revenueView.setCompoundDrawables(null, null, nextDrawable, null)
                        revenueView.setOnClickListener(this)
                    }
                }
            }
        }

    }

    override fun onClick(v: View?) {
        // A null view carries no tag, so the click is ignored.
        if (v == null) {
            return
        }
        val tag = v.tag
        if ("" == tag) {
            listener?.onService()
        } else if ("" == tag) {
            listener?.onInsure()
        }
    }

    fun setOnOrderRevenueListener(listener: OnOrderRevenueListener) {
        this.listener = listener
    }

    interface OnOrderRevenueListener {
        fun onService()
        fun onInsure()
    }
}
