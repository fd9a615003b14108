/*
 * Holds a refund-fee result on top of BaseResult: fee, pay and refund prices, order and user
 * identifiers, and an untyped details list, all as plain values. Nothing in the class assigns the
 * fields, and callers read them only through getters.
 */
package com.caltevan.ticket.data.entity.shuttle;

import com.caltevan.ticket.data.entity.BaseResult;

import java.util.List;

/**
 * 自由行获取退款信息
 */
public class AutoRefundFee extends BaseResult {

    /**
     * Kept as a String, so any arithmetic on the fee needs parsing by the caller first.
     */
    private String           fee;
    private String           payPrice;
    private String           activityDto;
    private String           channelCode;
    private String           orderNum;
    private String           refundOrderDto;
    private String           refundPrice;
    private String           tradeType;
    private String           userCode;
    /**
     * Elements are typed only as Object, so callers must check and cast each entry before use.
     */
    private List<Object>     details;

    public String getFee() {
        return fee;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public String getActivityDto() {
        return activityDto;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getRefundOrderDto() {
        return refundOrderDto;
    }

    public String getRefundPrice() {
        return refundPrice;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getUserCode() {
        return userCode;
    }

    public List<Object> getDetails() {
        return details;
    }
}
