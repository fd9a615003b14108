/*
 * Holds the reply to a charter order state lookup: the order number, its status as raw text, and
 * the price, each a plain string field behind a getter and setter.
 */
package com.caltevan.client.data.entity.charter;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 包车订单的当前状态 */
public class CharterOrderStateResult implements java.io.Serializable {
    private String orderNo;
    /**
     * Status stays an unparsed string here, unlike the typed orderStatus in IntercityDetail.
     */
    private String orderStatus;
    private String price;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
