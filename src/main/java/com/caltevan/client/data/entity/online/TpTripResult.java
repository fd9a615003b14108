/*
 * Groups a car-pool trip: an order number, the car-pool id, a seconds count and the orders in that
 * pool. orders starts as an empty list, so getOrders is non-null until setOrders stores null;
 * findSeconds is an int and reads 0 until set.
 */
package com.caltevan.client.data.entity.online;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 拼车行程 */
public class TpTripResult implements java.io.Serializable {
    private String orderNo;
    private String carpoolId;
    private int findSeconds;
    private List<CarpoolOrder> orders = new ArrayList<>();

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCarpoolId() {
        return carpoolId;
    }

    public void setCarpoolId(String carpoolId) {
        this.carpoolId = carpoolId;
    }

    public int getFindSeconds() {
        return findSeconds;
    }

    public void setFindSeconds(int findSeconds) {
        this.findSeconds = findSeconds;
    }

    public List<CarpoolOrder> getOrders() {
        return orders;
    }

    public void setOrders(List<CarpoolOrder> orders) {
        this.orders = orders;
    }
}
