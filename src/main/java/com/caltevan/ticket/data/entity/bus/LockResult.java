/*
 * Holds the result of locking seats for a bus order: order number, server time, payment deadline
 * and total amount. All four are kept as unparsed strings, and nothing here checks their format or
 * compares the two times.
 */
package com.caltevan.ticket.data.entity.bus;

/**
 * 汽车票锁座下单（lock）结果
 */
public class LockResult {
    /** 订单号 */
    private String orderNo;
    /** 服务器时间 */
    private String serverTime;
    /** 支付截止时间 */
    private String expireTime;
    /** 订单金额 */
    private String totalPrice;

    public LockResult() {
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * Returned as raw text, so any countdown built on it must first parse this value together with
     * serverTime.
     */
    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
