/*
 * Base activity for ticket screens, typed by its presenter and data binding. onCreate runs in a
 * fixed order: it creates the handler, sets this as BaseApplication's activity, builds the
 * presenter through initPresenter and shares it as mBasePresenter. It then adds the activity to
 * CacheActivity unless mIsMain is set, calls initCreate, and applies the white status bar if
 * defaultStatusBar is set. The remaining methods build intents or pay URLs and start screens
 * through customStartSingleActivity, and a self-reposting timer runs on mHandler; onDestroy
 * disposes and then detaches the presenter.
 */
package com.caltevan.ticket.mvp

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import enums.BusProtocolType
import route.PageType
import com.caltevan.base.BaseApplication
import com.caltevan.base.content.RichActivity
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.data.enums.ProtocolListType
import com.caltevan.base.mvp.IBaseActivity
import com.caltevan.base.sdk.BstApiImpl
import com.caltevan.base.util.CacheActivity
import com.caltevan.client.util.CarTextUtil
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.MyHandler
import com.caltevan.lib.util.StatusBarUtils
import com.caltevan.ticket.client.R
import com.caltevan.ticket.main.NormalMsgActivity
import com.caltevan.ticket.main.WebActivity
import com.caltevan.ticket.main.widget.BaseTicketView
import kotlin.jvm.JvmField
import login.LoginCallback

abstract class BaseTicketActivity<P : BaseTicketPresenter<*, *>, D : ViewDataBinding> : IBaseActivity(), BaseTicketView {

    lateinit var mPresenter: P

    /**
     * This class never assigns it, so a subclass must set it before use; otherwise access throws
     * UninitializedPropertyAccessException.
     */
    open lateinit var mDataBinding: D

    /**
     * Read once in onCreate after initPresenter; it must be set before onCreate runs to keep the
     * activity out of CacheActivity.
     */
    var mIsMain = false

    private var mHandler: MyHandler? = null
    /**
     * Checked after initCreate, so setting it to false inside initCreate still skips the white
     * status bar.
     */
    open var defaultStatusBar = true
    @JvmField
    protected var baseInvoiceUrl = "https://page.ticket.example/e-invoice-h5/#/index"

    private var delayListener: OnDelayListener? = null
    /**
     * Interval in milliseconds; startDelay overwrites it from a value given in seconds.
     */
    private var delayMillis = 3 * 1000

    /**
     * Each run calls delay() and reposts itself after delayMillis while a listener is set, so
     * clearing only the listener ends the loop after the run that is already queued.
     */
    var runnable: Runnable = object : Runnable {
        override fun run() {
            delayListener?.let {
                it.delay()
                mHandler?.postDelayed(this, delayMillis.toLong())
            }
        }
    }

    fun setDelayListener(listener: OnDelayListener?) {
        delayListener = listener
    }

    /**
     * delayed is in seconds, e.g. 5 gives 5000 ms. The first delay() comes one interval after this
     * call, not at once. Before onCreate mHandler is null, so nothing is scheduled.
     */
    fun startDelay(listener: OnDelayListener?, delayed: Int) {
        delayMillis = delayed * 1000
        delayListener = listener
        mHandler?.postDelayed(runnable, delayMillis.toLong())
    }

    fun stopDelay() {
        // Clearing the listener and removing pending posts together stops the loop whether or not
        // a run is already queued.
        delayListener = null
        mHandler?.removeCallbacks(runnable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mHandler = MyHandler(mContext)
        BaseApplication.getInstance().activity = this
        // The presenter exists before initCreate, so subclasses can use mPresenter there.
        mPresenter = initPresenter()
        mBasePresenter = mPresenter
        if (!mIsMain) {
            CacheActivity.addActivity(this)
        }
        initCreate()
        if (defaultStatusBar) StatusBarUtils.initStatusBar(mContext, R.color.white)
    }

    /**
     * 变量初始化
     */
    abstract fun initPresenter(): P

    /**
     * 初始化view对象
     */
    abstract fun initCreate()


    fun sdkToPay(orderNo: String?) {
        // The order number goes in as businessNo along with the user token. The return URLs carry
        // bracketed parameter lists, which WebActivity cuts off at '[' when it reads backUrl. The
        // page opens through notifyWeb with the title 收银台 and the TRAIN bizType.
        val pay = "https://test-cash.coach.example/pay/index.html?businessNo=" + orderNo + "&userToken=" +
                BaseApplication.getInstance().userToken +
                "&backUrl=https://wap.ticket.example/pay/paysucc[opid,orderNum,from,wxcode,channelName]&manualBackUrl=https://wap.ticket.example/orders/myorders[opid,from,wxcode,channelName]" +
                "&quitUrl=https://wap.ticket.example/pay/paysucc[opid,orderNum,from,wxcode,channelName]&UVtoken=YOUR_UV_TOKEN&tradeType=" +
                BizType.CAR_HIRE.type + "&channelName=gzhtrip_android&noHeader=1"
        notifyWeb("收银台", pay, BizType.TRAIN.type)
    }

    /**
     * 显示弹窗
     */
    override fun showPopup(msg: String?) {
        val popup = TextPopup(this)
        popup.setContentWithColor(ContextCompat.getColor(this, R.color.black), msg)
        popup.setLayoutMode(0)
        // The right button text comes from R.string.know; the two-argument overload takes it from
        // the caller instead.
        val kowStr = resources.getString(R.string.know)
        popup.rightButton.text = kowStr
        popup.togglePopup()
    }

    /**
     * 显示弹窗
     */
    override fun showPopup(msg: String?, btnStr: String?) {
        val popup = TextPopup(this)
        popup.setContentWithColor(ContextCompat.getColor(this, R.color.black), msg)
        popup.setLayoutMode(0)
        popup.rightButton.text = btnStr
        popup.togglePopup()
    }

    fun customStartSingleActivity(pageType: PageType) {
        val intent = Intent(mContext, pageType.pageClass)
        // Assigning flags replaces any existing flags with FLAG_ACTIVITY_NO_ANIMATION alone; the
        // page type's type goes along as the pageType extra.
        intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        intent.putExtra("pageType", pageType.type)
        customStartSingleActivity(intent)
    }

    fun customStartSingleWeb(title: String?, url: String?, bizType: String?) {
        val intent = Intent(mContext, WebActivity::class.java)
        // The new WebActivity receives this activity's mPageType under pageType, next to the
        // title, url and bizType extras.
        intent.putExtra("pageType", mPageType)
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        intent.putExtra("bizType", bizType)
        customStartSingleActivity(intent)
    }

    fun customStartSingleWeb(title: String?, url: String?, orderNo: String?, bizType: String?) {
        val intent = Intent(mContext, WebActivity::class.java)
        intent.putExtra("pageType", mPageType)
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        intent.putExtra("orderNo", orderNo)
        intent.putExtra("bizType", bizType)
        customStartSingleActivity(intent)
    }

    /**
     * 打开网页（无业务类型）
     */
    fun startWebViewActivity(title: String?, url: String?) {
        customStartSingleWeb(title, url, "")
    }

    fun customStartSingleWebWithBack(title: String?, url: String?, backUrl: String?) {
        val intent = Intent(mContext, WebActivity::class.java)
        intent.putExtra("pageType", mPageType)
        intent.putExtra("title", title)
        // Unlike customStartSingleWeb, this sends a backUrl extra and no bizType.
        intent.putExtra("backUrl", backUrl)
        intent.putExtra("url", url)
        customStartSingleActivity(intent)
    }

    /**
     * 适配状态栏
     */
    open fun immersiveStatusBar() {
        val decorView = window.decorView
        // LAYOUT_STABLE combined with LAYOUT_FULLSCREEN lets content draw under the status bar,
        // and the transparent color keeps that content visible through the bar.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun notifyWeb(title: String?, url: String?, bizType: String?) {
        customStartSingleWeb(title, url, bizType)
    }

    /**
     * 跳转登录页面
     */
    fun jumpToLogin(pageType: Int) {
        // Login is started through the account API with a LoginCallback built from pageType and
        // this activity.
        BstApiImpl.getInstance().accountApi.toLogin(LoginCallback(pageType, this))
    }

    /**
     * 跳转到提示框
     */
    fun jumpToNormal(title: String?, msg: String?) {
        val intent = Intent(mContext, NormalMsgActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("msg", msg)
        customStartSingleActivity(intent)
    }

    /**
     * 跳转到协议详情
     */
    fun jumpToProtocol(protocolType: BusProtocolType) {
        val intent = Intent(mContext, RichActivity::class.java)
        // Both overloads open RichActivity with protocolCode, bizType and the PROTOCOL list type;
        // this one takes the code and bizType from the enum.
        intent.putExtra("protocolCode", protocolType.code)
        intent.putExtra("bizType", protocolType.bizType)
        intent.putExtra("type", ProtocolListType.PROTOCOL.type)
        customStartSingleActivity(intent)
    }

    /**
     * 跳转到协议详情
     */
    fun jumpToProtocol(code: String?, bizType: String?) {
        val intent = Intent(mContext, RichActivity::class.java)
        intent.putExtra("protocolCode", code)
        intent.putExtra("bizType", bizType)
        intent.putExtra("type", ProtocolListType.PROTOCOL.type)
        customStartSingleActivity(intent)
    }

    /**
     * 跳转到所有协议列表
     */
    fun jumpToProtocolTotal(protocolType: BusProtocolType) {
        val intent = Intent(mContext, RichActivity::class.java)
        // Unlike jumpToProtocol, the list is opened by URL with code, bizType and type as query
        // parameters, under the title 须知.
        val url = "https://page.ticket.example/gatewappay/#/" + "agreementList?" + "code=" +
                protocolType.code + "&bizType=" + protocolType.bizType +
                "&type=" + ProtocolListType.PROTOCOL.type + "&brand=GZHX"
        intent.putExtra("url", url)
        intent.putExtra("title", "须知")
        customStartSingleActivity(intent)
    }

    /**
     * 基础支付页面
     *
     * @param businessNo 订单号
     * @param tradeType  业务类型
     */
    fun getBasePayUrl(businessNo: String?, tradeType: String?): String {
        // All three return URLs share the over.html path and differ only in the marker appended
        // after it. Each marker first passes through CarTextUtil.getUrlEncoderString, because an
        // unencoded '#' would start a fragment.
        val backUrl = "https://cash.ticket.example/pay/" + "over.html" +
                "/" + CarTextUtil.getUrlEncoderString("##backToNative")
        val successUrl = "https://cash.ticket.example/pay/" + "over.html" +
                "/" + CarTextUtil.getUrlEncoderString("##payFinish")
        val quitUrl = "https://cash.ticket.example/pay/" + "over.html" +
                "/" + CarTextUtil.getUrlEncoderString("##quickUrl")
        // successUrl is sent as backUrl and the plain back URL as manualBackUrl; businessNo and
        // tradeType are concatenated exactly as given.
        val url = "https://cash.ticket.example/pay/" + "index.html" + "?businessNo=" +
                businessNo + "&userToken=" + BaseApplication.getInstance().userToken +
                "&backUrl=" + successUrl +
                "&manualBackUrl=" + backUrl + "&quitUrl=" + quitUrl +
                "&UVtoken=YOUR_UV_TOKEN" +
                "&tradeType=" + tradeType + "&channelName=gzhtrip_android"
        return url
    }

    override fun onDestroy() {
        super.onDestroy()
        // dispose runs before detach, and both run after super.onDestroy.
        mPresenter.dispose()
        mPresenter.detach()
    }

    /**
     * Implemented by callers of startDelay; delay() is called from the runnable posted to mHandler
     * on each tick.
     */
    interface OnDelayListener {
        fun delay()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
