/*
 * Holds a payment forward response: a web cashier address, a cashier path and parameters, an order
 * number and a business type. All five are strings, and the class only carries them, leaving any
 * choice of branch to its callers.
 */
package com.caltevan.ticket.data.entity.bus;

/**
 * 支付跳转（getPayForwardUrl）结果：forwardUrl 有值时进网页收银台，否则走原生支付
 */
public class PayForwardResult {
    /** 网页收银台地址 */
    private String forwardUrl;
    /** 收银台路径 */
    private String payPath;
    /** 收银台参数 */
    private String payParams;
    /** 订单号 */
    private String orderNo;
    /** 业务类型 */
    private String bizType;

    public PayForwardResult() {
    }

    /**
     * Null and "" are returned as they are, and the "has a value" test is left to the caller.
     */
    public String getForwardUrl() {
        return forwardUrl;
    }

    public void setForwardUrl(String forwardUrl) {
        this.forwardUrl = forwardUrl;
    }

    public String getPayPath() {
        return payPath;
    }

    public void setPayPath(String payPath) {
        this.payPath = payPath;
    }

    /**
     * Kept as one opaque string that is never split or parsed here.
     */
    public String getPayParams() {
        return payParams;
    }

    public void setPayParams(String payParams) {
        this.payParams = payParams;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }
}
