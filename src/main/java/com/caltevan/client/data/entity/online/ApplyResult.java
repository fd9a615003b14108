/*
 * Holds the answer to an order change request: the order numbers, a trade type, whether prepayment
 * is needed with its amount and prepay order number, and an estimated price, all stored as given
 * with no checks between them.
 */
package com.caltevan.client.data.entity.online;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 改派/追加申请结果（可能需要预付） */
public class ApplyResult implements java.io.Serializable {
    private String orderNo;
    private String orderId;
    private String tradeType;
    /**
     * Defaults to false; nothing here ties it to prepayAmount or prepayOrderNo, so those may be
     * set or null whatever this flag says.
     */
    private boolean needPrepaid;
    /**
     * The amount is a string, so a caller must parse it before doing any sums.
     */
    private String prepayAmount;
    private String prepayOrderNo;
    /** 改终点后的预估价 */
    private String prePrice;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public boolean isNeedPrepaid() {
        return needPrepaid;
    }

    public void setNeedPrepaid(boolean needPrepaid) {
        this.needPrepaid = needPrepaid;
    }

    public String getPrepayAmount() {
        return prepayAmount;
    }

    public void setPrepayAmount(String prepayAmount) {
        this.prepayAmount = prepayAmount;
    }

    public String getPrepayOrderNo() {
        return prepayOrderNo;
    }

    public void setPrepayOrderNo(String prepayOrderNo) {
        this.prepayOrderNo = prepayOrderNo;
    }

    public String getPrePrice() {
        return prePrice;
    }

    public void setPrePrice(String prePrice) {
        this.prePrice = prePrice;
    }
}
