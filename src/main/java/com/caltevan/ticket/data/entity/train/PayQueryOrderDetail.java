package com.caltevan.ticket.data.entity.train;

import enums.GrabOrderStatus;

/**
 * 支付结果查询（payQueryOrderDetail）
 */
public class PayQueryOrderDetail {
    /** 订单号 */
    private String orderNo;
    /** 支付状态，见 YesNo（1 为已支付） */
    private String payState;
    /** 订单状态 */
    private GrabOrderStatus orderState;

    public PayQueryOrderDetail() {
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public GrabOrderStatus getOrderState() {
        return orderState;
    }

    public void setOrderState(GrabOrderStatus orderState) {
        this.orderState = orderState;
    }
}
