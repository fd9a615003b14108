package com.caltevan.ticket.data.entity.invoice;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;

/**
 * Result with an amount and an item name, both kept as text.
 */
public class InvoiceOrderShift extends BaseTrainResult {
    public String amount;//申请金额
    public String itemName;//货物名称

    public String getItemName() {
        return itemName;
    }

    public String getAmount() {
        return amount;
    }
}
