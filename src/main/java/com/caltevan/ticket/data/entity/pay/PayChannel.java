/*
 * Lists the payment methods available for an order, together with the order number, amount due and
 * payment deadline. Each method is a PayModelResult.PayChannelInfo, a nested type from the same
 * package. All values stay null until set, and the class itself only carries them.
 */
package com.caltevan.ticket.data.entity.pay;

import java.util.List;

/**
 * 可用的支付方式（getPayChannel / getPayChannelTrain）
 */
public class PayChannel {
    /** 订单号 */
    private String orderNo;
    /** 应付金额 */
    private String amount;
    /** 支付截止时间 */
    private String payLimitTime;
    /** 支付方式 */
    private List<PayModelResult.PayChannelInfo> channels;

    public PayChannel() {
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * The deadline is unparsed text.
     */
    public String getPayLimitTime() {
        return payLimitTime;
    }

    public void setPayLimitTime(String payLimitTime) {
        this.payLimitTime = payLimitTime;
    }

    /**
     * Returns the stored list reference without copying it, so changes made through it reach this
     * object.
     */
    public List<PayModelResult.PayChannelInfo> getChannels() {
        return channels;
    }

    public void setChannels(List<PayModelResult.PayChannelInfo> channels) {
        this.channels = channels;
    }
}
