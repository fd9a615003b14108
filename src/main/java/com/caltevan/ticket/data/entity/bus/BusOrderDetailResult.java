/*
 * Order-detail response whose data list holds the order, which getData and getInfoList both
 * return.
 */
package com.caltevan.ticket.data.entity.bus;

import java.util.List;

/**
 * 汽车票订单详情（queryOrderDetail）结果
 */
public class BusOrderDetailResult {
    /** 订单（始终只有一个） */
    private List<BusOrderDetailInfo> data;

    public BusOrderDetailResult() {
    }

    public List<BusOrderDetailInfo> getData() {
        return data;
    }

    public void setData(List<BusOrderDetailInfo> data) {
        this.data = data;
    }

    /**
     * Returns the same list reference as getData.
     */
    public List<BusOrderDetailInfo> getInfoList() {
        return data;
    }
}
