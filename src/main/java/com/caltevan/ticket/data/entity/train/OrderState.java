/*
 * Reports the current state of one train order: its number, a GrabOrderStatus value and a message
 * text.
 */
package com.caltevan.ticket.data.entity.train;

import enums.GrabOrderStatus;

/**
 * 火车票订单状态查询（queryOrderState）
 */
public class OrderState {
    /** 订单号 */
    private String orderNo;
    /** 订单状态 */
    private GrabOrderStatus orderState;
    /** 说明 */
    private String message;

    public OrderState() {
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Null when the response gives no state, and a switch on a null enum throws
     * NullPointerException, so check for null first.
     */
    public GrabOrderStatus getOrderState() {
        return orderState;
    }

    public void setOrderState(GrabOrderStatus orderState) {
        this.orderState = orderState;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
