/*
 * Header style for H5 pages, with a single constant.
 */
package com.caltevan.base.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * H5 页面的标题栏：NATIVE 为原生标题栏
 */
public enum PageHeadType {
    @SerializedName("NATIVE")
    NATIVE("NATIVE");

    private final String value;

    PageHeadType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * 未知值按 NATIVE 处理
     */
    public static PageHeadType fromValue(String value) {
        // With NATIVE the only constant, this returns NATIVE for every input, e.g. "NONE" or null.
        for (PageHeadType type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        return NATIVE;
    }
}
