/*
 * Carries the new order's id and channel code under a BaseResult head.
 */
package com.caltevan.ticket.data.entity;

/**
 * 下单返回数据
 */
public class PlaceOrder extends BaseResult {
    private String orderId;
    private String channelCode;

    public String getOrderId() {
        return orderId;
    }

    public String getChannelCode() {
        return channelCode;
    }
}
