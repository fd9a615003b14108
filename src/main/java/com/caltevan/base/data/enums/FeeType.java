/*
 * A single fee item kind, read by Gson from "SERVICE_FEE".
 */
package com.caltevan.base.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * 开票费用项的类型
 */
public enum FeeType {
    @SerializedName("SERVICE_FEE")
    SERVICE_FEE
}
