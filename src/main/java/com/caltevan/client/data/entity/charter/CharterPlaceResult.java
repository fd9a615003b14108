/*
 * Holds what placing a charter order returns: the new order number and its price, both strings
 * kept as set with no checks, and null until set.
 */
package com.caltevan.client.data.entity.charter;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 包车下单结果 */
public class CharterPlaceResult implements java.io.Serializable {
    private String orderNo;
    private String price;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
