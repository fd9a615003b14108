/*
 * Holds the list of OrderClassifyModel categories as the data of a BaseResult. It can be created
 * empty and filled with setData, or given the list up front.
 */
package com.caltevan.ticket.data.entity.ticket;

import com.caltevan.ticket.data.entity.BaseResult;

import java.util.List;

/**
 * 订单分类result
 */

public class OrderClassifyResult extends BaseResult {

    private List<OrderClassifyModel> data;

    public OrderClassifyResult(List<OrderClassifyModel> data) {
        this.data = data;
    }

    public OrderClassifyResult() {
    }

    public List<OrderClassifyModel> getData() {
        return data;
    }

    public void setData(List<OrderClassifyModel> data) {
        this.data = data;
    }
}
