/*
 * Carries the outcome of cancelling one order: its order number, the refund and penalty amounts as
 * strings, a tip text and a flag saying whether a confirming step is needed; plain accessors with
 * no checks.
 */
package com.caltevan.client.data.entity.car;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 取消订单（申请/确认）结果 */
public class QuickCancelResult implements java.io.Serializable {
    private String orderNo;
    /**
     * Amounts are kept as strings, so any arithmetic or formatting is left to callers.
     */
    private String refundAmount;
    private String penalty;
    private String cancelTip;
    /**
     * Defaults to false until set, so a result with no value set reads as needing no confirmation.
     */
    private boolean needConfirm;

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

    public String getCancelTip() {
        return cancelTip;
    }

    public void setCancelTip(String cancelTip) {
        this.cancelTip = cancelTip;
    }

    public boolean isNeedConfirm() {
        return needConfirm;
    }

    public void setNeedConfirm(boolean needConfirm) {
        this.needConfirm = needConfirm;
    }
}
