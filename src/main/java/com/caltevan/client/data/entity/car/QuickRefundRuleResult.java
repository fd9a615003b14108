/*
 * Holds one refund rule for a line as three strings: the condition, a description and a rate, with
 * no parsing or checks.
 */
package com.caltevan.client.data.entity.car;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 线路退票规则（V1 的一条） */
public class QuickRefundRuleResult implements java.io.Serializable {
    private String condition;
    private String description;
    /**
     * rate is a string, so any numeric use of it needs parsing by the caller.
     */
    private String rate;

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
