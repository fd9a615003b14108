/*
 * One display mode, H5, matched by Gson on the string "H5".
 */
package com.caltevan.base.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * 内容(协议、公告)的展示方式：H5 链接或富文本
 */
public enum ContentType {
    @SerializedName("H5")
    H5
}
