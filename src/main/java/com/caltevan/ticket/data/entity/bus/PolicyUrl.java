/*
 * Holds an electronic policy PDF address and a policy number as strings, each null until set.
 * Nothing here fetches or checks the address.
 */
package com.caltevan.ticket.data.entity.bus;

/**
 * 电子保单地址（queryEPolicyUrl）
 */
public class PolicyUrl {
    /** 电子保单 PDF 地址 */
    private String policyUrl;
    /** 保单号 */
    private String insureNo;

    public PolicyUrl() {
    }

    public String getPolicyUrl() {
        return policyUrl;
    }

    public void setPolicyUrl(String policyUrl) {
        this.policyUrl = policyUrl;
    }

    public String getInsureNo() {
        return insureNo;
    }

    public void setInsureNo(String insureNo) {
        this.insureNo = insureNo;
    }
}
