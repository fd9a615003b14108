/*
 * Drives the bus-ticket payment screen on top of PayBaseActivity. initCreate asks
 * BusPayPresenter's model for pay channels and queries the order. It also binds the presenter's
 * detailList to a PayGoodsAdapter and reads the service phone from the config table. The presenter
 * reports back through notifyPayDetail, notifyPayWay and notifyPayingSuccess, which refresh the
 * list, countdown and amount, the pay-way choice, or move on to the success page. startPay either
 * hands off to jumpWeixinPay or checks the channel and order number before requesting pay info,
 * and the order is queried again on every onResume.
 */
package com.caltevan.ticket.expand.pay

import android.annotation.SuppressLint
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import enums.PayChannel
import enums.PayChannelType
import route.PageType
import type.UmRecordEvent
import b6.BusPreSaleKey

import com.caltevan.base.BaseApplication
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.sdk.BstApiImpl
import com.caltevan.base.util.CacheActivity
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.TextUtil
import com.caltevan.ticket.client.R
import com.caltevan.ticket.client.databinding.ActivityBusPayBinding
import com.caltevan.ticket.data.dao.bean.ConfigBusBeanDao
import com.caltevan.ticket.expand.bus.BusOrderDetailActivity
import com.caltevan.ticket.expand.pay.adapter.PayGoodsAdapter
import com.caltevan.ticket.expand.pay.widget.PayInfoView
import com.caltevan.ticket.mvp.BaseTicketPresenter
import com.caltevan.ticket.mvp.model.PayModel
import paybase.PayBaseActivity
import collection.MapBuilder
import paypresenter.BusPayChannelCallback
import paypresenter.BusPayInfoCallback
import paypresenter.BusPayPresenter

/**
 * 汽车票支付页面
 */
class BusPayActivity : PayBaseActivity() {
    /**
     * Built in initCreate from the presenter's detailList; notifyPayDetail refreshes it with
     * notifyDataSetChanged instead of handing it new data.
     */
    var mAdapter: PayGoodsAdapter? = null
    override fun exitPage() {
        hideLoading()
        // Coming from the bus order detail page, finishing returns there; from any other page the
        // detail page for orderNo is opened first, so the user still lands on it.
        if (mPageType == PageType.MAIN_BUS_ORDER_DETAIL.type) {
            //返回订单详情
            finish()
        } else {
            //进行订单详情
            val intent = Intent(mContext, BusOrderDetailActivity::class.java)
            intent.putExtra("orderNo", orderNo)
            customStartSingleActivity(intent, mPageType)
            finish()
        }
    }

    override fun goPaySuccess() {
        // Only acts while the app is in the foreground; otherwise nothing is opened and the
        // loading state is left as it is.
        if (BaseApplication.instance.isAppOnForeground) {
            hideLoading()
            // Opens a web page for this order, with orderNo appended to its query string, under
            // the ticket business type.
            customStartSingleWeb("", "https://pages.example/uni-module/?&bussType=refund&orderNo=" + orderNo,
                BizType.TICKET.type)
            //关闭当前所有Activity
            CacheActivity.finishActivity()
        }
    }
    override fun initCreate() {
        initView()
        (mPresenter as BusPayPresenter?)?.let {
            val params = MapBuilder.of(
                2,
                "businessCode",
                "07",
                "tradeType",
                "APP"
            )
            // The channel list requested here comes back through BusPayChannelCallback, built
            // around the same presenter.
            it.mModel.getPayChannel(params, BusPayChannelCallback(it))
        }
        (mPresenter as BusPayPresenter?)?.run {
            queryOrder(orderNo)
        }

        // Takes the value of the first config row whose key is the service-phone key, and falls
        // back to an empty string when no row matches or there is no presenter.
        val phone: String = (mPresenter as BusPayPresenter?)?.run {
            val where = ConfigBusBeanDao.Properties.Key.eq(BusPreSaleKey.SERVICE_PHONE.getName()
            )
            val list = configDao.queryBy(where)
            if (list.size > 0) {
                list[0].value
            } else {
                ""
            }
        } ?: ""

        setServicePhone(phone)
        (mDataBinding as ActivityBusPayBinding?)?.payInfoTicket?.layoutManager = LinearLayoutManager(mContext)
        mAdapter = PayGoodsAdapter((mPresenter as BusPayPresenter?)?.detailList)
        (mDataBinding as ActivityBusPayBinding?)?.payInfoTicket?.adapter = mAdapter
        (mDataBinding as ActivityBusPayBinding?)?.payInfoTicket?.isNestedScrollingEnabled = false
        val infoView = PayInfoView(mContext)
        infoView.setPayInfo("订购业务", "金额", "订单号")
        infoView.setColor(R.color.grey)
        infoView.setSize(13)
    }

    /**
     * Sends the chosen position to the analytics recorder as payment_method, e.g. position 2 is
     * sent as the string "2".
     */
    override fun onPayMethodChanged(position: Int) {
        val presenter = mPresenter as BusPayPresenter
        val map =
            HashMap<String, Any>(1)
        map["payment_method"] = position.toString() + ""
        BstApiImpl.getInstance().recordApi.umRecord(presenter.mContext,
            UmRecordEvent.BUS_PAY_METHOD.key, map)
    }

    override fun startPay() {
        val payChannel: PayChannel? = payInfo?.payChannel
        val payType =
            PayChannelType.fromCode(
                payInfo?.tradeType
            )
        // WeChat JSAPI jump payment goes out through jumpWeixinPay and skips the channel and order
        // checks below.
        if (payChannel == PayChannel.WEIXIN && payType == PayChannelType.JUMP_JSAPI) {
            jumpWeixinPay()
        } else {
            (mPresenter as BusPayPresenter?)?.let { presenter ->
                if (payChannel == null) {
                    // Checks run in this order, so a missing channel is reported before an empty
                    // order number.
                    presenter.mView.toast("请选择支付方式！")
                } else if (TextUtil.isEmptyString(orderNo)) {
                    presenter.mView.toast("支付订单号无效！")
                } else {
                    val payMap = HashMap<String, String>(4)
                    payMap["channelCode"] = payChannel.trainType
                    payMap["tradeType"] = payType.code
                    payMap["orderNo"] = orderNo ?: ""
                    payMap["customerIp"] = ""
                    // The presenter, chosen channel and trade type go into the callback that
                    // handles the returned pay info.
                    presenter.mModel.getPayInfo(payMap, BusPayInfoCallback(presenter, payChannel, payType))
                }
            }
        }
    }

    override fun reloadOrder() {
        (mPresenter as BusPayPresenter?)?.loadOrder(orderNo)
    }

    /**
     * Unlike reloadOrder, records a payment_status of "no" before loading the order again.
     */
    override fun refreshOrder() {
        val presenter = mPresenter as BusPayPresenter
        val map =
            HashMap<String, Any>(1)
        map["payment_status"] = "no"
        BstApiImpl.getInstance().recordApi.umRecord(presenter.mContext,
            UmRecordEvent.BUS_PAY_STATUS.key, map)
        (mPresenter as BusPayPresenter?)?.loadOrder(orderNo)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun notifyPayDetail() {
        val result = (mPresenter as BusPayPresenter).detailResult
        if (result != null) {
            //刷新列表
            mAdapter?.notifyDataSetChanged()
            (mPresenter as BusPayPresenter?)?.run {
                val orderList = detailList
                if (orderList != null) {
                    // 取所有订单中最短的剩余支付时间
                    var timer = DateUtil.getSectionTime(orderList[0].expireTime, orderList[0].serverTime)
                    var amount = 0.0
                    for (detailsBean in result.infoList) {
                        amount += detailsBean.totalPriceValue
                        val glideTime = DateUtil.getSectionTime(detailsBean.expireTime, detailsBean.serverTime)
                        if (glideTime > timer) continue
                        timer = glideTime
                    }
                    // The countdown is split as timer / 60 and timer % 60, e.g. 425 gives 7 and 5.
                    showTimeCountdown(timer, timer / 60, timer % 60, amount)
                }
            }
        }
    }

    override fun notifyPayingSuccess() {
        goPaySuccess()
    }

    override fun notifyPayWay() {
        updatePayWay((mPresenter as BusPayPresenter).payWay)
    }

    override fun initPresenter(): BaseTicketPresenter<*, *> {
        return BusPayPresenter(this,
            this,
            PayModel()
        )
    }

    /**
     * Queries the order every time the screen resumes, in addition to the query in initCreate.
     */
    override fun onResume() {
        super.onResume()
        (mPresenter as BusPayPresenter?)?.run {
            queryOrder(orderNo)
        }
    }
}
