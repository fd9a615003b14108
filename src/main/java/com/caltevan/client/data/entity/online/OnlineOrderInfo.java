/*
 * Carries a summary of an ongoing ride-hailing order: its number, its status, state, service
 * status and type as route enums, and a payment number and type. Values go in and out only through
 * the paired getters and setters, with no checks, so any field may be null until it is set. Unlike
 * the order detail result, the statuses here are held as enums, not as server code strings.
 */
package com.caltevan.client.data.entity.online;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 进行中的网约车订单 */
public class OnlineOrderInfo implements java.io.Serializable {
    private String orderNo;
    private route.OrderStatus orderStatus;
    private route.OrderState orderState;
    /**
     * Typed as route.OrderState, the same enum as orderState, not route.OrderStatus.
     */
    private route.OrderState serviceStatus;
    private route.OrderType2 orderType;
    private String payNo;
    private String payType;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public route.OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(route.OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    public route.OrderState getOrderState() {
        return orderState;
    }

    public void setOrderState(route.OrderState orderState) {
        this.orderState = orderState;
    }

    public route.OrderState getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(route.OrderState serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public route.OrderType2 getOrderType() {
        return orderType;
    }

    public void setOrderType(route.OrderType2 orderType) {
        this.orderType = orderType;
    }

    public String getPayNo() {
        return payNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
