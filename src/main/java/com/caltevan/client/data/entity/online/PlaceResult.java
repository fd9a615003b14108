/*
 * Carries what placing a ride-hailing order returns: order number and id, the order amount as a
 * string, the trade type and a payment URL. Each field is set and read only through its plain
 * getter and setter, with no checks, so any of them may be null until set; orderAmount stays text
 * and is never parsed here.
 */
package com.caltevan.client.data.entity.online;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 网约车下单结果 */
public class PlaceResult implements java.io.Serializable {
    private String orderNo;
    private String orderId;
    private String orderAmount;
    private String tradeType;
    private String payUrl;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }
}
