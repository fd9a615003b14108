/*
 * Holds the outcome of a free insurance match: two YesNo enums for display and default selection,
 * plus the matched product in the nested FreeMatch. Unlike the string flags in several sibling
 * beans, these flags are typed as YesNo, so callers compare enum constants. Nothing here keeps
 * matchInfo consistent with the two flags, and each of the three stays null until set.
 */
package com.caltevan.ticket.data.entity.bus;

import com.caltevan.base.data.enums.YesNo;

/**
 * 赠险匹配（freeInsuranceMatch）结果：showState 为是否展示赠险，checkState 为是否默认勾选
 */
public class FreeInsuranceResult {
    /** 是否展示赠险 */
    private YesNo showState;
    /** 是否默认勾选 */
    private YesNo checkState;
    /** 匹配到的赠险 */
    private FreeMatch matchInfo;

    public FreeInsuranceResult() {
    }

    /**
     * Null until set, and an equals check written on the constant's side returns false for it
     * instead of throwing.
     */
    public YesNo getShowState() {
        return showState;
    }

    public void setShowState(YesNo showState) {
        this.showState = showState;
    }

    public YesNo getCheckState() {
        return checkState;
    }

    public void setCheckState(YesNo checkState) {
        this.checkState = checkState;
    }

    public FreeMatch getMatchInfo() {
        return matchInfo;
    }

    public void setMatchInfo(FreeMatch matchInfo) {
        this.matchInfo = matchInfo;
    }

    /**
     * 匹配到的赠险
     */
    public static class FreeMatch {
        /** 赠险编码 */
        private String insuranceCode;
        /** 赠险名称 */
        private String insuranceName;
        /** 保额 */
        private String insuranceAmount;
        /** 赠险协议地址 */
        private String protocolUrl;

        /**
         * The code identifies the matched product, and the other FreeMatch fields are display text
         * that sits beside it.
         */
        public String getInsuranceCode() {
            return insuranceCode;
        }

        public void setInsuranceCode(String insuranceCode) {
            this.insuranceCode = insuranceCode;
        }

        public String getInsuranceName() {
            return insuranceName;
        }

        public void setInsuranceName(String insuranceName) {
            this.insuranceName = insuranceName;
        }

        /**
         * The amount is kept as text and is never parsed as a number here.
         */
        public String getInsuranceAmount() {
            return insuranceAmount;
        }

        public void setInsuranceAmount(String insuranceAmount) {
            this.insuranceAmount = insuranceAmount;
        }

        /**
         * Returned as stored, with no check on the address.
         */
        public String getProtocolUrl() {
            return protocolUrl;
        }

        public void setProtocolUrl(String protocolUrl) {
            this.protocolUrl = protocolUrl;
        }
    }
}
