/*
 * Carries the price and remark shown before a shuttle order is placed, along with the shared
 * fields of BaseResult; the price stays a string for display.
 */
package com.caltevan.ticket.data.entity.shuttle;

import com.caltevan.ticket.data.entity.BaseResult;

/**
 * 接送下单确认信息（queryOrderConfirmInfo）
 */
public class ShuttleOrderConfirm extends BaseResult {
    /** 价格 */
    private String price;
    /** 说明 */
    private String remark;

    public ShuttleOrderConfirm() {
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
