/*
 * Holds the outcome of booking a train ticket: the new order number and its state as a
 * GrabOrderStatus value.
 */
package com.caltevan.ticket.data.entity.train;

import enums.GrabOrderStatus;

/**
 * 火车票下单（bookTrainTicket）结果
 */
public class BookTicketResult {
    /** 订单号 */
    private String orderNo;
    /** 订单状态 */
    private GrabOrderStatus orderState;

    public BookTicketResult() {
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Null when the response set no state.
     */
    public GrabOrderStatus getOrderState() {
        return orderState;
    }

    public void setOrderState(GrabOrderStatus orderState) {
        this.orderState = orderState;
    }
}
