/*
 * Passenger ticket kinds, each pairing a code and label behind several getter aliases; every
 * parser, Gson or fromCode and its aliases, falls back to ADULT.
 */
package com.caltevan.base.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * 乘客(票种)类型：code 为接口编码，name 为名称
 */
public enum PassengerType {
    /**
     * The alternate makes Gson read an empty JSON string as ADULT.
     */
    @SerializedName(value = "ADULT", alternate = {""})
    ADULT("ADULT", "成人"),
    @SerializedName("CHILD")
    CHILD("CHILD", "儿童"),
    @SerializedName("CARRY")
    CARRY("CARRY", "携童"),
    @SerializedName("STUDENT")
    STUDENT("STUDENT", "学生"),
    @SerializedName("DISABLED")
    DISABLED("DISABLED", "残军"),
    @SerializedName("OTHER")
    OTHER("OTHER", "其他");

    private final String code;
    private final String label;

    PassengerType(String code, String label) {
        this.code = code;
        this.label = label;
    }

    public String getCode() {
        return code;
    }

    /**
     * getType, getTypeCode and getValue return the same code as getCode.
     */
    public String getType() {
        return code;
    }

    public String getTypeCode() {
        return code;
    }

    public String getValue() {
        return code;
    }

    /**
     * getName returns the label, not Enum.name(): CHILD.getName() is the label, while CHILD.name()
     * is "CHILD".
     */
    public String getName() {
        return label;
    }

    public String getText() {
        return label;
    }

    /**
     * 未知或空值按成人处理
     */
    public static PassengerType fromCode(String code) {
        // Null or unknown codes fail every equals check and end at ADULT.
        for (PassengerType type : values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return ADULT;
    }

    /**
     * fromValue, typeOf and valueOfType all delegate to fromCode.
     */
    public static PassengerType fromValue(String value) {
        return fromCode(value);
    }

    public static PassengerType typeOf(String type) {
        return fromCode(type);
    }

    public static PassengerType valueOfType(String type) {
        return fromCode(type);
    }
}
