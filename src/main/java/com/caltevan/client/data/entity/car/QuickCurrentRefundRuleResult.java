/*
 * Holds the refund and change rules that apply to the current shift: a status and a description
 * for each, all as plain strings with no parsing or checks.
 */
package com.caltevan.client.data.entity.car;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 当前班次的退改规则 */
public class QuickCurrentRefundRuleResult implements java.io.Serializable {
    /**
     * Status values are opaque strings here; no set of allowed values is enforced.
     */
    private String refundStatus;
    private String changeStatus;
    private String refundDescription;
    private String changeDescription;

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getChangeStatus() {
        return changeStatus;
    }

    public void setChangeStatus(String changeStatus) {
        this.changeStatus = changeStatus;
    }

    public String getRefundDescription() {
        return refundDescription;
    }

    public void setRefundDescription(String refundDescription) {
        this.refundDescription = refundDescription;
    }

    public String getChangeDescription() {
        return changeDescription;
    }

    public void setChangeDescription(String changeDescription) {
        this.changeDescription = changeDescription;
    }
}
