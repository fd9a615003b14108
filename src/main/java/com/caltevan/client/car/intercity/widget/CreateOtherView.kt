/*
 * Inflates include_car_create_other and drives its rows: a check image that follows isCheck, a
 * coupon row, a notes row, a brand line and a protocol row of text links. Setters write straight
 * to the binding. The check state and notes are kept as fields so callers can read them back. Taps
 * on the notes row and the protocol and rule links go to whichever OnProtocolListener is set at
 * tap time, and the protocol row stays empty until updateProtocolView runs.
 */
package com.caltevan.client.car.intercity.widget

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.caltevan.base.data.global.CouponChoiceResult
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.IncludeCarCreateOtherBinding
import com.caltevan.client.data.entity.hire.HireShiftResult
import com.caltevan.client.data.entity.netcity.CapacityResult
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.TextUtil

class CreateOtherView(context: Context) : LinearLayout(context) {

    /**
     * Receives forwarded taps: onProtocol from the protocol-name link, onRule from the rules link
     * and onNotes from the notes row.
     */
    interface OnProtocolListener {
        fun onProtocol()
        fun onRule()
        fun onNotes()
    }

    private var binding:IncludeCarCreateOtherBinding? = null

    /**
     * Every assignment swaps the check image, so the image tap and refreshCheck both go through
     * this setter; the initial false value does not run it.
     */
    var isCheck = false
        set(value) {
            field = value
            binding?.createOtherCheck?.setImageResource(
                if (value) R.mipmap.icon_checked_1 else R.mipmap.icon_check_able_1)
        }
        get() = field

    private var protocolListener:OnProtocolListener? = null
    /**
     * Holds the last non-blank text given to setNotesText, or an empty string, so callers read the
     * real notes rather than the placeholder shown in the row.
     */
    var notes = ""

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.include_car_create_other, this, true
        )
        binding?.createOtherCheck?.setOnClickListener {
            isCheck = !isCheck
        }

        RxViewUtils.clicks(binding?.createCouponNotes) {
            protocolListener?.onNotes()
        }
    }

    fun setOnProtocolListener(listener: OnProtocolListener?) {
        protocolListener = listener
    }

    /**
     * Always shows the row; a chosen coupon shows its name in black, while null shows the count in
     * grey, e.g. count 3 gives 3张可用.
     */
    fun setCoupon(coupon: CouponChoiceResult.Coupon?, count:Int) {
        binding?.createCouponView?.visibility = VISIBLE
        coupon?.let {
            binding?.createCouponView?.setRightText(it.couponName)
            binding?.createCouponView?.setRightColor(ContextCompat.getColor(context, R.color.black))
        }?:run {
            binding?.createCouponView?.setRightText("${count}张可用")
            binding?.createCouponView?.setRightColor(ContextCompat.getColor(context, R.color.light_grey))
        }
    }

    fun setBrandShow(text:String?) {
        binding?.createOtherBrand?.text = text
        binding?.createOtherBrand?.visibility = VISIBLE
    }

    /**
     * A name falls back to hire only when the order's own value is empty and hire is non-null: an
     * empty supplierName takes hire.providerName and an empty carrierName takes hire.supplierName.
     * A null orderInfo hides the line even if hire is set.
     */
    fun setHireBrandShow(orderInfo: CapacityResult.CarOrderInfo?, hire:HireShiftResult.HireShiftInfo?) {
        orderInfo?.let {
            val supplierName = if (TextUtil.isEmptyString(it.supplierName) && hire != null) {
                hire.providerName
            }else {
                it.supplierName
            }
            val providerName = if (TextUtil.isEmptyString(it.carrierName) && hire != null) {
                hire.supplierName
            }else {
                it.carrierName
            }
            val text = "供应商：${supplierName}     承运方：${providerName}"
            setBrandShow(text)
        }?:run {
            binding?.createOtherBrand?.visibility = GONE
        }
    }

    fun unAbleCoupon() {
        binding?.createCouponView?.visibility = VISIBLE
        binding?.createCouponView?.setRightText("无可用")
        binding?.createCouponView?.setRightColor(ContextCompat.getColor(context, R.color.light_grey))
    }

    fun hideCoupon() {
        binding?.createCouponView?.visibility = GONE
    }

    fun setCouponListener(clickListener: OnClickListener?) {
        binding?.createCouponView?.setOnClickListener(clickListener)
    }


    /**
     * Null and blank input both clear notes and show the grey placeholder; only non-blank text is
     * stored and shown in black.
     */
    fun setNotesText(notes:String?) {
        notes?.let {
            if (!notes.isBlank()) {
                this.notes = notes
                binding?.createCouponNotes?.setRightText(it)
                binding?.createCouponNotes?.setRightColor(ContextCompat.getColor(context, R.color.black))
            }else {
                this.notes = ""
                binding?.createCouponNotes?.setRightText("请填写您的特殊要求")
                binding?.createCouponNotes?.setRightColor(ContextCompat.getColor(context, R.color.grey_text_10))
            }
        }?:run {
            this.notes = ""
            binding?.createCouponNotes?.setRightText("请填写您的特殊要求")
            binding?.createCouponNotes?.setRightColor(ContextCompat.getColor(context, R.color.grey_text_10))
        }
    }

    fun setMemberTipShow(isShow:Boolean) {
        binding?.createOtherMemberTip?.visibility = if (isShow)VISIBLE else GONE
    }

    fun setIsShowNoteView(isShow:Boolean) {
        binding?.createCouponNotes?.visibility = if (isShow)VISIBLE else GONE
    }

    fun refreshCheck() {
        isCheck = !isCheck
    }

    /**
     * Converts 12 dp to pixels and applies it in pixel units, then returns the view so the caller
     * can attach a tap handler.
     */
    fun addProtocolText(text:String):TextView {
        val tv = TextView(context)
        tv.text = text
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(12).toFloat())
        tv.setTextColor(ContextCompat.getColor(context, R.color.blue_8))
        binding?.createProtocolLayout?.addView(tv)
        return tv
    }

    fun updateProtocolView(protocolName:String) {
        // Clearing first stops repeated calls from stacking duplicates; children are then added as
        // title, protocol name, separator and rules link.
        binding?.createProtocolLayout?.removeAllViews()
        val tvTitle = TextView(context)
        tvTitle.text = "我已阅读并同意: "
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(12).toFloat())
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.car_grey_text_16))
        binding?.createProtocolLayout?.addView(tvTitle)
        // Tapping the title toggles the check, the same as tapping the check image.
        tvTitle.setOnClickListener {
            refreshCheck()
        }
        RxViewUtils.clicks(addProtocolText(protocolName)) {
            protocolListener?.onProtocol()
        }
        addProtocolText("、")
        RxViewUtils.clicks(addProtocolText("《预订须知》")) {
            protocolListener?.onRule()
        }
    }

}
