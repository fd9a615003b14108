/*
 * Adds only the invoice application number to the base train result fields; nothing in this class
 * assigns it.
 */
package com.caltevan.ticket.data.entity.invoice;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;

public class InvoiceDraw extends BaseTrainResult {
    private String tradeNo;//发票申请单号

    public String getTradeNo() {
        return tradeNo;
    }
}
