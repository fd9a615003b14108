/*
 * Payment details returned for a train order: merchant trade number, order id, a pay URL, a code
 * URL and an info string, all exposed unchanged with no setters.
 */
package com.caltevan.ticket.data.entity.train;

/**
 * 车票-支付信息
 */
public class TrainPayInfoResult extends BaseTrainResult {
    private String mchTradeNo;

    private String orderId;

    private String payUrl;

    private String info;

    private String codeUrl;

    public String getMchTradeNo() {
        return mchTradeNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getInfo() {
        return info;
    }

    public String getCodeUrl() {
        return codeUrl;
    }
}
