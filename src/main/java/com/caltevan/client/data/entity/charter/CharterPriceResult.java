/*
 * Holds a quoted daily charter package price together with its cancellation terms: a free-cancel
 * window in minutes and a cancel fee.
 */
package com.caltevan.client.data.entity.charter;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 按天包车套餐价格 */
public class CharterPriceResult implements java.io.Serializable {
    private String price;
    /**
     * Whole minutes as an int, defaulting to 0 when unset, while price and cancelFee stay strings.
     */
    private int freeCancelMinutes;
    private String cancelFee;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getFreeCancelMinutes() {
        return freeCancelMinutes;
    }

    public void setFreeCancelMinutes(int freeCancelMinutes) {
        this.freeCancelMinutes = freeCancelMinutes;
    }

    public String getCancelFee() {
        return cancelFee;
    }

    public void setCancelFee(String cancelFee) {
        this.cancelFee = cancelFee;
    }
}
