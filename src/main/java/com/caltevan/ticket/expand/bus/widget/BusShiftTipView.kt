/*
 * Shows the agreement row of a bus shift: a check-style agree text followed by one or two tappable
 * protocol names, plus a member tip switched separately. The row is built from scratch by
 * rebuildProtocolViews whenever setShowPre or setShowInsurance is called, and by setCheck when no
 * agree text exists yet. Every rebuild clears both the layout and protocolList first, so
 * protocolList lists the protocol items on screen in the same order. The checked flag survives
 * rebuilds and picks the check icon. The constructors only inflate, so the row stays empty until
 * one of those three setters runs.
 */
package com.caltevan.ticket.expand.bus.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import clicks.ProtocolItemClickListener
import com.caltevan.lib.util.Dip
import com.caltevan.ticket.client.R
import com.caltevan.ticket.client.databinding.WidgetBusShiftTipBinding
import com.caltevan.ticket.util.RxViewUtils
import enums.BusProtocolType
import events.PerfectCancelListener

class BusShiftTipView : LinearLayout {
    /**
     * Null until the first rebuild; setCheck uses it to tell whether the row exists yet.
     */
    private var agreeTextView: TextView? = null
    private var checked = false
    /**
     * Chooses between the pre-sale and the sell protocol as the first protocol item.
     */
    private var showPre = false
    private var showInsurance = false
    internal var protocolListener: OnProtocolListener? = null
    private val binding: WidgetBusShiftTipBinding
    @JvmField
    val protocolList: MutableList<BusProtocolType> = arrayListOf()

    constructor(context: Context) : super(context) {
        binding = DataBindingUtil.inflate<WidgetBusShiftTipBinding>(LayoutInflater.from(context), R.layout.widget_bus_shift_tip, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = DataBindingUtil.inflate<WidgetBusShiftTipBinding>(LayoutInflater.from(context), R.layout.widget_bus_shift_tip, this, true)
    }

    private fun rebuildProtocolViews() {
        binding.also {
            // Removing every child and clearing the list first keeps repeated rebuilds from
            // stacking duplicate rows.
            it.busShiftDetailCheckLayout.removeAllViews()
            protocolList.clear()

            val agreeLayout = TextView(context)
            this.agreeTextView = agreeLayout
            agreeLayout.text = "我已阅读并同意"
            // Size is 12dp converted to pixels and set in PX, so unlike the 13sp items it does not
            // follow the user's font scale.
            agreeLayout.setTextSize(COMPLEX_UNIT_PX, Dip.dip2px(12).toFloat())
            agreeLayout.setTextColor(ContextCompat.getColor(context, R.color.grey))
            // The icon is taken from the saved checked flag, so a rebuild keeps the current tick
            // state.
            val drawable = ContextCompat.getDrawable(context, if (checked) R.mipmap.icon_checked else R.mipmap.icon_check_able)
            if (drawable != null) {
                // setCompoundDrawables uses the drawable's bounds, so 15dp bounds must be set
                // before it is attached.
                drawable.setBounds(0, 0, Dip.dip2px(15), Dip.dip2px(15))
            }
            agreeLayout.setCompoundDrawables(drawable, null, null, null)
            agreeLayout.compoundDrawablePadding = Dip.dip2px(5)
            agreeLayout.setOnClickListener(PerfectCancelListener(5, this))
            it.busShiftDetailCheckLayout.addView(agreeLayout)
            // With showPre true and showInsurance false the row holds the agree text and the
            // pre-sale item, and protocolList is [BUS_PRE_PROTOCOL]; with showInsurance true a tip
            // text and the insurance item follow, giving two entries.
            addProtocolItem(if (showPre) BusProtocolType.BUS_PRE_PROTOCOL else BusProtocolType.BUS_SELL_PROTOCOL)
            if (showInsurance) {
                val tipTextView = TextView(context)
                tipTextView.setTextSize(COMPLEX_UNIT_SP, 13f)
                tipTextView.setTextColor(ContextCompat.getColor(context, R.color.grey))
                tipTextView.text = ""
                it.busShiftDetailCheckLayout.addView(tipTextView)
                addProtocolItem(BusProtocolType.BUS_INSURANCE_PROTOCOL)
            }
        }
    }

    /**
     * When the row exists only the icon is swapped and the protocol items stay; otherwise the
     * whole row is built, and it then picks up the new checked value.
     */
    fun setCheck(check: Boolean) {
        this.checked = check
        val checkLayout = this.agreeTextView
        if (checkLayout != null) {
            val drawable = ContextCompat.getDrawable(context, if (check) R.mipmap.icon_checked else R.mipmap.icon_check_able)
            if (drawable != null) {
                drawable.setBounds(0, 0, Dip.dip2px(15), Dip.dip2px(15))
            }
            checkLayout.setCompoundDrawables(drawable, null, null, null)
        } else {
            rebuildProtocolViews()
        }
    }

    /**
     * Called only during a rebuild, after the clear, so the list entry and the added view always
     * match one to one.
     */
    private fun addProtocolItem(protocolType: BusProtocolType) {
        protocolList.add(protocolType)

        val itemView = TextView(context)
        itemView.setTextSize(COMPLEX_UNIT_SP, 13f)
        itemView.setTextColor(ContextCompat.getColor(context, R.color.ticket_back_main))
        itemView.text = "" + protocolType.getName()
        // Each item's click handler is built with its own protocol type.
        RxViewUtils.clicks(itemView, ProtocolItemClickListener(1, this, protocolType))
        binding.busShiftDetailCheckLayout.addView(itemView)
    }

    fun isCheck(): Boolean {
        return this.checked
    }

    fun setShowInsurance(isInsurance: Boolean) {
        this.showInsurance = isInsurance
        rebuildProtocolViews()
    }

    fun setShowPre(isPre: Boolean) {
        this.showPre = isPre
        rebuildProtocolViews()
    }

    fun setProtocolListener(onProtocolListener: OnProtocolListener?) {
        this.protocolListener = onProtocolListener
    }

    fun showMemberTip(isShow: Boolean) {
        binding.busMemberTip.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Hides the row without clearing it, so protocolList keeps its entries while hidden.
     */
    fun showProtocol(isShow: Boolean) {
        binding.busShiftDetailCheckLayout.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    interface OnProtocolListener {
        fun onProtocol(protocol: BusProtocolType)
    }
}
