/*
 * Holds a payment status check for an order: the order number, pay state and order state, plus
 * expiry and server times, the amount paid, a service phone and a list of paid lines. Times and
 * amounts are strings kept as received.
 */
package com.caltevan.ticket.data.entity.train;

import enums.GrabOrderStatus;

/**
 * 支付结果查询（payQueryOrderDetail）
 */
public class PayQueryOrderDetail {
    private String expireTime;

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    private String serverTime;

    /**
     * Server time and expireTime are both text, and nothing here parses or compares them, so any
     * remaining-time figure must parse both.
     */
    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    private String payPrice;

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    private String servicePhone;

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    private java.util.List<PayLine> lineList;

    /**
     * Null when the response has no lines, so check before iterating.
     */
    public java.util.List<PayLine> getLineList() {
        return lineList;
    }

    public void setLineList(java.util.List<PayLine> lineList) {
        this.lineList = lineList;
    }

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

    /**
     * The pay state is a string, so compare it with equals rather than ==.
     */
    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    /**
     * The order state is an enum kept apart from payState, so payment and order progress are read
     * from two different fields.
     */
    public GrabOrderStatus getOrderState() {
        return orderState;
    }

    public void setOrderState(GrabOrderStatus orderState) {
        this.orderState = orderState;
    }

    /**
     * One line of the payment, with its stations and price; its fields have only getters, so they
     * read null unless filled by other means.
     */
    public static class PayLine {
        private String startStation;
        private String endStation;
        private String price;

        public String getStartStation() {
            return startStation;
        }

        public String getEndStation() {
            return endStation;
        }

        public String getPrice() {
            return price;
        }
    }
}
