package paybase

import android.os.CountDownTimer
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.databinding.ViewDataBinding
import com.caltevan.ticket.mvp.BaseTicketActivity
import com.caltevan.ticket.mvp.BaseTicketPresenter
import com.alipay.sdk.app.PayTask
import com.caltevan.base.data.global.AlipayPayParams
import com.caltevan.base.util.AlipayUtil
import com.caltevan.base.util.WechatUtil
import com.caltevan.lib.util.TextUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.client.databinding.ActivityBusPayBinding
import com.caltevan.ticket.data.entity.pay.PayInfo
import com.caltevan.ticket.data.entity.pay.PayModelResult
import com.caltevan.ticket.expand.pay.adapter.PayModelAdapter
import com.caltevan.ticket.expand.pay.presenter.BasePayView
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The pay page shared by the bus and train orders (activity_bus_pay): the order's pay channels,
 * the time left to pay, the amount, and the hand-off to WeChat or Alipay. A subclass asks for the
 * channels and the order, starts the payment (startPay) and decides where the page goes after it.
 */
abstract class PayBaseActivity : BaseTicketActivity<BaseTicketPresenter<*, *>, ViewDataBinding>(), BasePayView {

    /** 订单号（extra "orderNo"） */
    var orderNo: String? = null

    /** 选中的支付方式 */
    var payInfo: PayModelResult.PayChannelInfo? = null

    private val payWays = ArrayList<PayModelResult.PayChannelInfo>()
    private var payAdapter: PayModelAdapter? = null
    private var servicePhone = ""
    private var countDownTimer: CountDownTimer? = null

    /** A payment was handed to another app; its result is asked of the server on return. */
    private var waitingPayResult = false

    /** 退出支付页 */
    abstract fun exitPage()

    /** 支付成功后的页面 */
    abstract fun goPaySuccess()

    /** 发起支付 */
    abstract fun startPay()

    /** 重新查询订单（从支付应用返回时） */
    abstract fun reloadOrder()

    /** 刷新订单（支付倒计时结束时） */
    abstract fun refreshOrder()

    /** 切换支付方式 */
    abstract fun onPayMethodChanged(position: Int)

    /**
     * Lays out the page: the order number and page type come from the intent, the back key and the
     * title's back leave through exitPage, a pay channel is chosen by a tap, the button pays.
     */
    fun initView() {
        val binding = DataBindingUtil.setContentView<ActivityBusPayBinding>(this, R.layout.activity_bus_pay)
        mDataBinding = binding
        intent.extras?.let {
            orderNo = it.getString("orderNo")
            mPageType = it.getInt("pageType", mPageType)
        }
        binding.payTitle.setTitle("订单支付")
        binding.payTitle.setOnBackListener { exitPage() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                exitPage()
            }
        })
        binding.payChoiceModel.layoutManager = LinearLayoutManager(mContext)
        val adapter = PayModelAdapter(mContext, payWays)
        adapter.setOnItemClickListener { _, _, position -> selectPayWay(position) }
        binding.payChoiceModel.adapter = adapter
        payAdapter = adapter
        binding.layoutPayBottom.setPayButton("立即支付")
        binding.layoutPayBottom.setSubmitOnClick { startPay() }
        binding.layoutPayCallServicePhone.visibility = View.GONE
        binding.payCallService.setOnClickListener {
            if (servicePhone.isNotEmpty()) doCall(servicePhone)
        }
    }

    fun hideLoading() {
        stopLoading()
    }

    /** 客服电话（为空时不显示） */
    fun setServicePhone(phone: String) {
        servicePhone = phone
        (mDataBinding as ActivityBusPayBinding).layoutPayCallServicePhone.visibility =
            if (phone.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Shows the amount and counts down the time left to pay (seconds); at the end the order is
     * refreshed (it is usually closed by then).
     */
    fun showTimeCountdown(timer: Long, minutes: Long, seconds: Long, amount: Double) {
        val binding = mDataBinding as ActivityBusPayBinding
        binding.layoutPayBottom.setPrice(TextUtil.subZeroAndDot(amount))
        countDownTimer?.cancel()
        if (timer <= 0) {
            binding.payTimeLimit.setOutTime("订单已超时")
            return
        }
        binding.payTimeLimit.setText(String.format("%02d:%02d", minutes, seconds))
        countDownTimer = object : CountDownTimer(timer * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val left = millisUntilFinished / 1000
                binding.payTimeLimit.setText(String.format("%02d:%02d", left / 60, left % 60))
            }

            override fun onFinish() {
                binding.payTimeLimit.setOutTime("订单已超时")
                refreshOrder()
            }
        }.start()
    }

    /** 支付方式列表（已选中的优先，否则第一个） */
    fun updatePayWay(list: List<PayModelResult.PayChannelInfo>?) {
        payWays.clear()
        if (list != null) payWays.addAll(list)
        val checked = payWays.indexOfFirst { it.isChecked }
        if (payWays.isNotEmpty()) {
            selectPayWay(if (checked >= 0) checked else 0)
        } else {
            payInfo = null
            payAdapter?.notifyDataSetChanged()
        }
    }

    private fun selectPayWay(position: Int) {
        if (position !in payWays.indices) return
        payWays.forEachIndexed { index, info -> info.isChecked = index == position }
        payInfo = payWays[position]
        payAdapter?.notifyDataSetChanged()
        onPayMethodChanged(position)
    }

    /** 微信小程序收银台（JSAPI）支付 */
    fun jumpWeixinPay() {
        if (WechatUtil.appToMini(this, "pages/pay/index?orderNo=" + (orderNo ?: ""))) {
            waitingPayResult = true
        } else {
            toast("请先安装微信")
        }
    }

    override fun payWeChatNative(weiXin: MutableMap<String, String>) {
        val api = WXAPIFactory.createWXAPI(this, weiXin["appid"])
        if (!api.isWXAppInstalled) {
            toast("请先安装微信")
            return
        }
        api.registerApp(weiXin["appid"])
        val req = PayReq()
        req.appId = weiXin["appid"]
        req.partnerId = weiXin["partnerid"]
        req.prepayId = weiXin["prepayid"]
        req.packageValue = weiXin["package"] ?: "Sign=WXPay"
        req.nonceStr = weiXin["noncestr"]
        req.timeStamp = weiXin["timestamp"]
        req.sign = weiXin["sign"]
        if (api.sendReq(req)) {
            waitingPayResult = true
        }
    }

    override fun payAlipayNative(payInfo: PayInfo) {
        val params = payInfo.payParams ?: ""
        loadingNoCancel()
        Thread {
            val result = PayTask(this).pay(params, true)
            runOnUiThread { onAlipayResult(result) }
        }.start()
    }

    /** resultStatus 9000 is paid; 8000 (processing) is asked of the server; anything else is not paid. */
    private fun onAlipayResult(result: String?) {
        hideLoading()
        val status = result?.let { Regex("resultStatus=\\{(\\d*)\\}").find(it)?.groupValues?.get(1) }
        when (status) {
            "9000" -> notifyPayingSuccess()
            "8000" -> reloadOrder()
            else -> {
                toast("支付未完成")
                refreshOrder()
            }
        }
    }

    override fun payAlipayMini(payParams: AlipayPayParams) {
        if (AlipayUtil.appToAlipay(this, payParams)) {
            waitingPayResult = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (waitingPayResult) {
            waitingPayResult = false
            reloadOrder()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }
}
