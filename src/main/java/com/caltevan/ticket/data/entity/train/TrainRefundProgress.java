/*
 * Refund progress for a ticket: the refunded amount, a numeric progress stage, and apply, accept,
 * check and complete timestamps that are formatted when read.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.ticket.util.DateUtil;
import com.caltevan.ticket.util.TextUtil;

/**
 * 车票-退票进度
 */
public class TrainRefundProgress extends BaseTrainResult {
    private String refundPrice;

    private String proBarState;

    private String applyTime;

    private String acceptTime;

    private String checkTime;

    private String completeTime;

    public String getRefundPrice() {
        return TextUtil.isEmptyString(refundPrice) ? "0.0" : TextUtil.subZeroAndDot(Double.parseDouble(refundPrice));
    }

    public int getProBarState() {
        // Gives -1 when empty or null; non-numeric text throws NumberFormatException.
        return TextUtil.isEmptyString(proBarState) ? -1 : Integer.parseInt(proBarState);
    }

    public String getApplyTime() {
        // Formats the timestamp as yyyy-MM-dd HH:mm via DateUtil.formatDateSecond. Empty or null
        // values are returned as they are, not as "", and the three getters below follow the same
        // rule.
        return !TextUtil.isEmptyString(applyTime) ? DateUtil.formatDateSecond(applyTime, "yyyy-MM-dd HH:mm") : applyTime;
    }

    public String getAcceptTime() {
        return !TextUtil.isEmptyString(acceptTime) ? DateUtil.formatDateSecond(acceptTime, "yyyy-MM-dd HH:mm") : acceptTime;
    }

    public String getCheckTime() {
        return !TextUtil.isEmptyString(checkTime) ? DateUtil.formatDateSecond(checkTime, "yyyy-MM-dd HH:mm") : checkTime;
    }

    public String getCompleteTime() {
        return !TextUtil.isEmptyString(completeTime) ? DateUtil.formatDateSecond(completeTime, "yyyy-MM-dd HH:mm") : completeTime;
    }
}
