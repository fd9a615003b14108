/*
 * Payment info for an errand refund order: the order number plus the cashier path and its
 * parameters, all Strings with getters and setters.
 */
package com.caltevan.ticket.data.entity.bus;

/**
 * 跑腿退票订单的支付信息
 */
public class BusPayInfo {
    /** 订单号 */
    private String orderNo;
    /** 收银台路径 */
    private String payPath;
    /** 收银台参数 */
    private String payParams;

    public BusPayInfo() {
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayPath() {
        return payPath;
    }

    public void setPayPath(String payPath) {
        this.payPath = payPath;
    }

    public String getPayParams() {
        return payParams;
    }

    public void setPayParams(String payParams) {
        this.payParams = payParams;
    }
}
