/*
 * Holds the payment details returned for an order: merchant trade number, order number, pay URL,
 * an info string and a code URL, all read-only strings.
 */
package com.caltevan.ticket.data.entity.ticket;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;

public class PayInfoResult extends BaseTrainResult {

    private String mchTradeNo;
    private String orderNo;
    private String payUrl;
    private String info;
    private String codeUrl;

    public String getMchTradeNo() {
        return mchTradeNo;
    }

    public String getOrderNo() {
        return orderNo;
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
