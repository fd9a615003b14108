/*
 * Holds the two jump targets of a coupon as plain settable strings on top of BaseTrainResult: an
 * app intent protocol and a web URL for non-app jumps.
 */
package com.caltevan.ticket.data.entity;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;

/**
 * 卡券跳转
 */
public class CouponJump extends BaseTrainResult {
    private String appIntent;// app跳转协议
    private String wapUrl;// 非app跳转协议

    public String getAppIntent() {
        return appIntent;
    }

    public void setAppIntent(String appIntent) {
        this.appIntent = appIntent;
    }

    public String getWapUrl() {
        return wapUrl;
    }

    public void setWapUrl(String wapUrl) {
        this.wapUrl = wapUrl;
    }
}
