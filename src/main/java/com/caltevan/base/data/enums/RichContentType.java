/*
 * One display mode, H5, that Gson maps from the string "H5".
 */
package com.caltevan.base.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * 公告的展示方式：H5 链接或富文本
 */
public enum RichContentType {
    @SerializedName("H5")
    H5
}
