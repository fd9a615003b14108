/*
 * Shows the card for an accepted online car order. It inflates a data-bound layout into itself and
 * wires each button to a click handler built with this view. It fills the driver, service and
 * notice sub-views from an OrderDetailResult. setDriverInfo decides which buttons show and how the
 * call button is labelled, based on the order state. showChangePopup builds the destination-change
 * price text and opens a popup whose ChangeListener holds this view and both addresses.
 */
package com.caltevan.client.car.online.widget

import action.AddressChoiceListener
import action.AgreementToggleListener
import action.BuyClickHandler
import action.ChatClickListener
import action.NaviClickListener
import action.PhotoClickHandler
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import change.ChangeListener
import click.BackClickListener
import com.caltevan.base.BaseApplication
import com.caltevan.base.util.ShareUtil
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.IncludeCarOnlineTakeBinding
import com.caltevan.client.car.online.presenter.OnlineHelper
import com.caltevan.client.data.dao.SearchBean
import com.caltevan.client.data.entity.online.OrderDetailResult
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.Dip
import route.OrderState

class TakeView : LinearLayout {
    /**
     * Every access goes through safe calls, so a null binding turns each setter into a no-op.
     */
    private var binding: IncludeCarOnlineTakeBinding? = null
    private var listener: OnTakeListener? = null
    /**
     * Holds the order last passed to setDriverInfo; a null order leaves it unchanged.
     */
    private var orderDetail: OrderDetailResult? = null

    /** 卡片按钮的回调（行程页） */
    fun getListener(): OnTakeListener? = listener

    /** 当前展示的订单 */
    fun getOrderDetail(): OrderDetailResult? = orderDetail
    private var driverName: String = ""
    private var isCallServer: Boolean = false
    private var shareHandler: ShareHandler? = null

    /**
     * Implemented by the host screen; within this class only onDriver is called directly, from the
     * driver sub-view's callback.
     */
    interface OnTakeListener {
        fun onCancel()
        fun onDriver()
        fun onCall(phone: String?)
        fun onPolice()
        fun onChat()
        fun onDoChange(startInfo: SearchBean, searchBean: SearchBean)
        fun onPreChange()
    }

    /**
     * Runs on the context's main looper, so handleMessage executes on the UI thread; the order is
     * fixed at construction, so a later setDriverInfo does not change what it shares.
     */
    class ShareHandler(val context: Context, val orderDetail: OrderDetailResult?) : Handler(context.mainLooper) {

        override fun handleMessage(msg: Message) {
            // Shares the current trip to the WeChat mini program
            if (msg.what == 1) {
                // Mini-program path that carries the order number and the current user token as
                // query values.
                val shareUrl = "pages/refreshIndex/index?page=/packages/netcar/shareTrip/index[orderNo,userToken]&orderNo=${orderDetail?.orderNo}&userToken=${BaseApplication.getInstance().userToken}"
                val providerInfo = orderDetail?.providerInfo
                // The provider name is read only when both the order and its provider info exist;
                // otherwise companyName is null.
                val companyName = if (orderDetail == null || providerInfo == null) null else providerInfo.providerName
                val shareText = "我正在使用$companyName${orderDetail?.carTypeName},车牌号为${orderDetail?.vehicleNo},车主为${orderDetail?.ownerName}"
                ShareUtil.doShareMiniWx(context, shareUrl, shareText)
            }
        }

    }

    companion object {

        const val defaultValue = 0

    }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // attachToRoot is true, so the inflated layout becomes this card's child and the binding's
        // views live inside it.
        binding = DataBindingUtil.inflate<IncludeCarOnlineTakeBinding>(LayoutInflater.from(getContext()), R.layout.include_car_online_take, this, true, null)
        init()
    }

    private fun init() {
        // Each handler gets an int code and this view, and RxViewUtils binds it to that control's
        // clicks.
        RxViewUtils.clicks(binding?.onlineDriverSos, NaviClickListener(14, this))
        RxViewUtils.clicks(binding?.onlineTakeCancel, BackClickListener(18, this))
        RxViewUtils.clicks(binding?.onlineTakePolice, BuyClickHandler(14, this))
        RxViewUtils.clicks(binding?.onlineTakeCallDriver, PhotoClickHandler(13, this))
        RxViewUtils.clicks(binding?.onlineTakeShare, AgreementToggleListener(14, this))
        RxViewUtils.clicks(binding?.onlineTakeChange, AddressChoiceListener(13, this))
        RxViewUtils.clicks(binding?.onlineTakeChat, ChatClickListener(16, this))
    }

    @SuppressLint("SetTextI18n")
    fun setDriverInfo(orderDetail: OrderDetailResult?) {
        // A null order returns before any field or view changes, so the card keeps showing the
        // previous order.
        this.orderDetail = orderDetail ?: return

        driverName = orderDetail.driverName ?: ""
        binding?.onlineDriverView?.setOrderDetail(orderDetail)
        // The anonymous listener reads listener at click time, so calling setOnTake after
        // setDriverInfo still reaches the new callback.
        binding?.onlineDriverView?.setOnDriverListener(object : OrderDriverView.OnDriverListener {
            override fun onDriver() {
                listener?.onDriver()
            }
        })
        // Driving hides cancel, relabels the call button to call the service and shows
        // change-destination. Arrived does the same but hides change. Any other state shows
        // cancel, hides change and calls the driver. The police button is visible in all three
        // cases.
        if (orderDetail.isState(OrderState.DRIVING)) {
            binding?.onlineTakeCancel?.visibility = View.GONE
            binding?.onlineTakePolice?.visibility = View.VISIBLE
            binding?.onlineTakeCallDriver?.setText(resources.getString(R.string.call_server))
            binding?.onlineTakeChange?.visibility = View.VISIBLE
            isCallServer = true
        } else if (orderDetail.isState(OrderState.ARRIVE)) {
            binding?.onlineTakeCancel?.visibility = View.GONE
            binding?.onlineTakePolice?.visibility = View.VISIBLE
            binding?.onlineTakeCallDriver?.setText(resources.getString(R.string.call_server))
            binding?.onlineTakeChange?.visibility = View.GONE
            isCallServer = true
        } else {
            binding?.onlineTakeCancel?.visibility = View.VISIBLE
            binding?.onlineTakePolice?.visibility = View.VISIBLE
            binding?.onlineTakeChange?.visibility = View.GONE
            binding?.onlineTakeCallDriver?.setText(resources.getString(R.string.call_driver))
            isCallServer = false
        }
        // Pre-order covers waiting-for-pickup states plus PRE_DRIVER and VEHICLE_TIMEOUT; the
        // service sub-view gets this flag with the company name and phone.
        val isPreOrder = OnlineHelper.isWaitPickUpState(orderDetail.orderState, orderDetail.subState)
                || orderDetail.isState(OrderState.PRE_DRIVER) || orderDetail.isState(OrderState.VEHICLE_TIMEOUT)
        binding?.onlineDriverService?.setServiceName(orderDetail.serviceCompanyName, orderDetail.phone, isPreOrder)
        binding?.mapTakeFreeInsure?.visibility = if (orderDetail.isFreeInsure) View.VISIBLE else View.GONE
        binding?.mapTakeFreeInsure?.setCityNo(orderDetail.cityNo ?: "")
        binding?.onlineDriverNotify?.setOrderDetail(orderDetail)
    }

    fun setCarpoolData(phone: String?, isSelf: Boolean) {
        binding?.onlineDriverNotify?.setCarpoolData(phone, isSelf)
    }

    fun showChangePopup(startInfo: SearchBean, searchBean: SearchBean, prePrice: String?, alreadyPrepayAmount: String?, isOffline: Boolean) {
        // Casts the view's context to Activity, so the card must be inflated from an Activity
        // context or this throws ClassCastException.
        val popupWindow = OnlineChangePopup(context as Activity)
        val title = searchBean.title
        // Offline orders show only a fixed label, with no price.
        if (isOffline) {
            popupWindow.priceText.text = "修改目的地："
        } else {
            val spanBuilder = SpannableStringBuilder()
            spanBuilder.append("全程预估约")
                    .append(prePrice)
                    .append("元")
            // Example: prePrice 35 and alreadyPrepayAmount 20 give 全程预估约35元  已预付20元; start is 10
            // (eight characters plus two spaces), and both spans cover indices 10 to 16.
            if (!alreadyPrepayAmount.isNullOrEmpty()) {
                spanBuilder.append("  ")
                val start = spanBuilder.length
                spanBuilder.append("已预付")
                        .append(alreadyPrepayAmount)
                        .append("元")

                // The prepaid part is drawn at 0.68 of the size in normal style;
                // CharacterStyle.wrap gives each setSpan its own span object.
                spanBuilder.setSpan(CharacterStyle.wrap(RelativeSizeSpan(0.68f)), start, spanBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                spanBuilder.setSpan(CharacterStyle.wrap(StyleSpan(Typeface.NORMAL)), start, spanBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            popupWindow.priceText.text = spanBuilder
        }
        popupWindow.addressText.text = title
        popupWindow.listener = ChangeListener(this@TakeView, startInfo, searchBean)
        // A new popup is built on every call; it is shown at the top of the window with the picker
        // animation unless it already reports showing.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss()
        } else {
            popupWindow.animationStyle = com.caltevan.lib.R.style.PickerDialogStyle
            popupWindow.showAtLocation(popupWindow.contentView, Gravity.TOP, 0, 0)
        }
    }

    fun setChatView(newMsg: Boolean) {
        val imageView = binding?.onlineTakeChat?.imageView
        if (imageView != null) {
            val tempParams = imageView.layoutParams
            val iconRes: Int
            // The new-message icon is 24×19 dp and the plain icon 16×16 dp; the params are
            // assigned back to the view so the size change takes effect.
            if (newMsg) {
                tempParams.width = Dip.dip2px(24)
                tempParams.height = Dip.dip2px(19)
                iconRes = R.mipmap.car_online_msg_new
            } else {
                tempParams.width = Dip.dip2px(16)
                tempParams.height = Dip.dip2px(16)
                iconRes = R.mipmap.car_online_msg
            }
            imageView.layoutParams = tempParams
            imageView.setImageResource(iconRes)
        }
    }

    fun setChatViewGone(gone: Boolean) {
        binding?.onlineTakeChat?.visibility = if (gone) View.GONE else View.VISIBLE
    }

    fun setLeftTime(time: String?) {
        binding?.onlineDriverNotify?.setLeftTime(time)
    }

    /**
     * Null removes the callback, after which the driver sub-view's onDriver does nothing.
     */
    fun setOnTake(listener: OnTakeListener?) {
        this.listener = listener
    }

    fun setStarValue(score: String) {
        binding?.onlineDriverView?.setStarValue(score)
    }

}
