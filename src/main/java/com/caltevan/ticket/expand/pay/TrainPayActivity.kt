/*
 * Drives the train-ticket payment screen on the same PayBaseActivity flow, with TrainPayPresenter
 * standing between the screen and PayModel. initCreate reads the isChange flag, requests pay
 * channels and the pay order detail, and swaps the description area for a TrainPayInfoView;
 * onResume requests that detail again. The detail arrives in notifyPayDetail, which sets the
 * countdown, price, service phone and the first line's stations and price. startPay checks the
 * channel and order number before asking for train pay info, and goPaySuccess uses isChange to
 * choose between the change-success and pay-success pages.
 */
package com.caltevan.ticket.expand.pay

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle

import enums.PayChannel
import enums.PayChannelType
import route.PageType

import com.caltevan.base.BaseApplication
import com.caltevan.base.util.CacheActivity
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.TextUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.client.databinding.ActivityBusPayBinding
import com.caltevan.ticket.expand.pay.widget.TrainPayInfoView
import com.caltevan.ticket.expand.train.TrainChangeSuccessActivity
import com.caltevan.ticket.mvp.BaseTicketPresenter
import com.caltevan.ticket.mvp.model.PayModel
import paybase.PayBaseActivity
import collection.MapBuilder
import paypresenter.TrainOrderDetailCallback
import paypresenter.TrainPayChannelCallback
import paypresenter.TrainPayDetailCallback
import paypresenter.TrainPayInfoCallback
import paypresenter.TrainPayPresenter

class TrainPayActivity : PayBaseActivity() {

    /**
     * Read from the launching intent in initCreate; goPaySuccess uses it to decide which success
     * page opens.
     */
    var isChange = false
    /**
     * Created and placed in payInfoDec by initCreate, and stays null until then; notifyPayDetail
     * fills it through safe calls.
     */
    var payInfoView: TrainPayInfoView? = null

    /**
     * Left empty, so pay-method changes are not recorded for train orders.
     */
    override fun onPayMethodChanged(payMethod: Int) {
    }

    override fun exitPage() {
        hideLoading()
        // Coming from grab-order submission, the main activity is opened on the train order list
        // with FLAG_ACTIVITY_CLEAR_TOP and all cached activities are closed; otherwise the page
        // type is returned to the caller as the result code.
        if(mPageType == PageType.GRAB_ORDER_SUBMIT.type){
            //返回订单列表
            val intent = Intent(mContext,BaseApplication.instance.mainActivity)
            intent.putExtra("pageType",PageType.MAIN_TRAIN_ORDER_LIST.type)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            customStartActivity(intent)
            CacheActivity.finishActivity()

        }else{
            setResult(mPageType)
            finish()
        }
    }

    override fun refreshOrder() {
        (mPresenter as TrainPayPresenter?)?.let {
            val map = HashMap<String, String>(1)
            map["orderNo"] = orderNo ?: ""
            // Looks the order up by orderNo through getTrainOrderDetail; reloadOrder sends the
            // same request.
            it.mModel.getTrainOrderDetail(map, TrainOrderDetailCallback(it))
        }
    }

    override fun goPaySuccess() {
        hideLoading()
        //支付成功跳转
        val intent: Intent
        if (isChange){
            intent = Intent(this,TrainChangeSuccessActivity::class.java)
        }else{
            intent = Intent(this,TrainPaySucceedActivity::class.java)
        }
        intent.putExtra("orderNo",orderNo)
        customStartActivity(intent)
        CacheActivity.finishActivity()
    }

    override fun initCreate() {
        val bundle: Bundle? = intent.extras
        // Missing extras or a missing key both leave isChange false.
        isChange = bundle?.getBoolean("isChange") ?: false
        initView()
        (mPresenter as TrainPayPresenter?)?.let {
            val params = MapBuilder.of(
                2,
                "businessCode",
                "12",
                "tradeType",
                "APP"
            )
            it.mModel.getPayChannelTrain(params, TrainPayChannelCallback(it))
        }
        (mPresenter as TrainPayPresenter?)?.let {
            val map = HashMap<String, String>(1)
            // payOrderDetail takes the order number under the key orderId, unlike the orderNo key
            // used with getTrainOrderDetail.
            map["orderId"] = orderNo ?: ""
            it.mModel.payOrderDetail(map, TrainPayDetailCallback(it))
        }
        (mDataBinding as ActivityBusPayBinding?)?.layoutPayBottom?.priceSubmit?.setBackgroundResource(R.drawable.btn_orange_g_4)
        (mDataBinding as ActivityBusPayBinding?)?.layoutPayBottom?.setPayButton("去支付")
        (mDataBinding as ActivityBusPayBinding?)?.payInfoDec?.removeAllViews()
        // Replaces whatever payInfoDec held with a new TrainPayInfoView, which notifyPayDetail
        // fills later.
        payInfoView = TrainPayInfoView(mContext)
        (mDataBinding as ActivityBusPayBinding?)?.payInfoDec?.addView(this.payInfoView)
    }

    override fun startPay() {
        val payChannel = payInfo?.payChannel
        val payType = PayChannelType.fromCode(
            payInfo?.tradeType
        )
        // WeChat JSAPI jump payment goes out through jumpWeixinPay without the checks below.
        if (payChannel == PayChannel.WEIXIN && payType == PayChannelType.JUMP_JSAPI) {
            jumpWeixinPay()
        } else {
            val presenter = mPresenter as TrainPayPresenter
            if (payChannel == null) {
                presenter.mView.toast("请选择支付方式！")
            } else if (TextUtil.isEmptyString(orderNo)) {
                presenter.mView.toast("支付订单号无效！")
            } else {
                val payMap = HashMap<String, String>(4)
                payMap["channelCode"] = payChannel.trainType
                payMap["tradeType"] = payType.code
                // Train pay info keys the order as orderId, the same key that payOrderDetail uses.
                payMap["orderId"] = orderNo ?: ""
                payMap["customerIp"] = ""
                presenter.mModel.getPayInfoTrain(payMap, TrainPayInfoCallback(presenter, payChannel, payType))
            }
        }
    }

    override fun reloadOrder() {
        (mPresenter as TrainPayPresenter?)?.let {
            val map = HashMap<String, String>(1)
            map["orderNo"] = orderNo ?: ""
            it.mModel.getTrainOrderDetail(map, TrainOrderDetailCallback(it))
        }
    }

    override fun notifyPayingSuccess() {
        goPaySuccess()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun notifyPayDetail() {
        val result = (mPresenter as TrainPayPresenter).orderDetail
        val startTime = result?.expireTime
        val endTime = result?.serverTime
        // Remaining time comes from the order's expireTime and serverTime; e.g. 125 shows as 2 and
        // 5, and payPrice is parsed with TextUtil.strToDouble.
        val timer = DateUtil.getSectionTime(startTime, endTime)
        showTimeCountdown(timer, timer / 60, timer % 60, TextUtil.strToDouble(result?.payPrice))
        // Falls back to an empty phone when there is no order detail.
        setServicePhone(result?.servicePhone ?: "")
        val list = result?.lineList
        // Only the first line fills the info view; an empty or missing list leaves the view
        // unchanged.
        if (list != null && list.isNotEmpty()) {
            val startBean = list[0]
            payInfoView?.setPayInfoLineStart(startBean.startStation)
            payInfoView?.setPayInfoLinePEnd(startBean.endStation)
            payInfoView?.setPayInfoLinePrice(" ¥ ${startBean.price}")
        }
    }

    override fun notifyPayWay() {
        updatePayWay((mPresenter as TrainPayPresenter).payWay)
    }

    override fun initPresenter(): BaseTicketPresenter<*, *> {
        return TrainPayPresenter(this,this,PayModel())
    }

    override fun onResume() {
        super.onResume()
        val presenter = mPresenter as TrainPayPresenter
        val map = HashMap<String, String>(1)
        map["orderId"] = orderNo ?: ""
        // Requests the pay order detail again every time the screen resumes, so notifyPayDetail
        // resets the countdown from fresh server times.
        presenter.mModel.payOrderDetail(map, TrainPayDetailCallback(presenter))
    }
}
