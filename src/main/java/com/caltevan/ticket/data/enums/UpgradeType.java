/*
 * Upgrade mode that Gson reads from the codes "0" to "2"; each ordinal matches its code.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * 升级类型
 */
public enum UpgradeType {

    @SerializedName("0")
    UPGRADE_NO,
    @SerializedName("1")
    UPGRADE_CHOICE,
    @SerializedName("2")
    UPGRADE_DIRECT
}
