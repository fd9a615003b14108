/*
 * Gender values converting between a one-letter code and a display label, defaulting to the
 * constant named Null.
 */
package com.caltevan.base.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * 性别：value 为服务端字母，name 为显示文字
 */
public enum Sex {
    @SerializedName("M")
    MAN("M", "男"),
    @SerializedName("F")
    WOMAN("F", "女"),
    /**
     * Null holds "S" and, through the alternate, also receives an empty JSON string from Gson.
     */
    @SerializedName(value = "S", alternate = {""})
    Null("S", "保密");

    private final String value;
    private final String label;

    Sex(String value, String label) {
        this.value = value;
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public String getCode() {
        return value;
    }

    public String getName() {
        return label;
    }

    /**
     * 未知或空值为 Null(保密)
     */
    public static Sex fromValue(String value) {
        // A null or unknown letter, e.g. "X", yields the constant Null, never a Java null.
        for (Sex sex : values()) {
            if (sex.value.equals(value)) {
                return sex;
            }
        }
        return Null;
    }
}
