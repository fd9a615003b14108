package com.caltevan.client.data.entity.online;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 订单轨迹 */
public class TrackResult implements java.io.Serializable {
    private String orderNo;
    private List<RoutePathInfo> routes = new ArrayList<>();

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public List<RoutePathInfo> getRoutes() {
        return routes;
    }

    public void setRoutes(List<RoutePathInfo> routes) {
        this.routes = routes;
    }
}
