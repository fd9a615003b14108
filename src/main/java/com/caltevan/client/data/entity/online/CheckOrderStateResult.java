/*
 * Reports an order's state after payment: the order number, two separate status values of the
 * route OrderStatus and OrderState types, and a paid flag.
 */
package com.caltevan.client.data.entity.online;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 支付后订单状态 */
public class CheckOrderStateResult implements java.io.Serializable {
    private String orderNo;
    private route.OrderStatus orderStatus;
    private route.OrderState orderState;
    /**
     * Stored separately from orderStatus and orderState; nothing here derives one from the others,
     * and it defaults to false.
     */
    private boolean paid;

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

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }
}
