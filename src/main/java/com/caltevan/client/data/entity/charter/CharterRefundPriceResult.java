/*
 * Holds the refund quote shown before a charter order is cancelled: the order number, refund
 * amount, penalty and a free-text description, all strings.
 */
package com.caltevan.client.data.entity.charter;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 取消包车订单前的退款金额 */
public class CharterRefundPriceResult implements java.io.Serializable {
    private String orderNo;
    /**
     * Refund amount and penalty are separate strings, and nothing here relates them to each other
     * or to the order price.
     */
    private String refundAmount;
    private String penalty;
    private String description;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getPenalty() {
        return penalty;
    }

    public void setPenalty(String penalty) {
        this.penalty = penalty;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
