/*
 * Three ways a business entry can open, read by Gson from their exact upper-case names.
 */
package com.caltevan.base.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * 业务入口(首页业务标签、订单宫格)的跳转方式
 */
public enum BizJumpType {
    @SerializedName("NATIVE")
    NATIVE,
    @SerializedName("H5")
    H5,
    @SerializedName("MINI_PROGRAM")
    MINI_PROGRAM
}
