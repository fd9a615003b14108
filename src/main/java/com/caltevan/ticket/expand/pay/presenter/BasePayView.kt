/*
 * Declares the callbacks a payment screen implements: refreshes for pay way, pay detail and pay
 * success, and three ways to start a payment, which receive WeChat parameters, a PayInfo or
 * AlipayPayParams.
 */
package com.caltevan.ticket.expand.pay.presenter

import com.caltevan.base.data.global.AlipayPayParams
import com.caltevan.ticket.data.entity.pay.PayInfo
import com.caltevan.ticket.main.widget.BaseTicketView

/**
 * Extends BaseTicketView, so every implementer must also supply its members.
 */
interface BasePayView : BaseTicketView {

    /**
     * 通知支付方式
     */
    fun notifyPayWay()

    /**
     * 通知支付明细
     */
    fun notifyPayDetail()

    /**
     * 通知支付成功
     */
    fun notifyPayingSuccess()

    /**
     * 微信支付
     */
    fun payWeChatNative(weiXin: MutableMap<String, String>)

    /**
     * 支付宝原生支付
     */
    fun payAlipayNative(payInfo: PayInfo)

    /**
     * 支付宝小程序支付
     */
    fun payAlipayMini(payParams: AlipayPayParams)

    companion object {

        // 支付宝支付
        const val RESULT_PAY_ALIPAY = 3

        // 支付成功
        const val RESULT_PAY_SUCCESS = 10

    }

}
