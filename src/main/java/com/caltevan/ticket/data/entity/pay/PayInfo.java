/*
 * Carries the parameters needed to start one payment: order number, channel code, SDK parameters,
 * a web payment address and the amount. All are strings, and none is checked or converted here.
 */
package com.caltevan.ticket.data.entity.pay;

/**
 * 发起支付所需的参数（getPayInfo / getPayInfoTrain）
 */
public class PayInfo {
    /** 订单号 */
    private String orderNo;
    /** 支付渠道编码 */
    private String payChannel;
    /** 交给支付 SDK 的参数（微信为 JSON，支付宝为订单串） */
    private String payParams;
    /** 网页支付地址 */
    private String payUrl;
    /** 支付金额 */
    private String amount;

    public PayInfo() {
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    /**
     * Returned as one opaque string. Its format depends on the channel, as the field note says, so
     * the caller must pick the parser that fits payChannel.
     */
    public String getPayParams() {
        return payParams;
    }

    public void setPayParams(String payParams) {
        this.payParams = payParams;
    }

    /**
     * Held apart from payParams, and the class gives no rule about which of the two a caller
     * should use.
     */
    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
