/*
 * ID document kinds, each pairing a code with display text under several getter aliases; parsing,
 * whether by Gson or by fromCode, falls back to ID_CARD.
 */
package com.caltevan.base.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * 证件类型：code 为接口编码，text 为名称
 */
public enum CardType {
    /**
     * The alternate makes Gson read an empty JSON string as ID_CARD.
     */
    @SerializedName(value = "ID_CARD", alternate = {""})
    ID_CARD("ID_CARD", "身份证"),
    @SerializedName("PASSPORT")
    PASSPORT("PASSPORT", "护照"),
    @SerializedName("FOREIGNER_CARD")
    FOREIGNER_CARD("FOREIGNER_CARD", "外国人永久居留身份证"),
    @SerializedName("HKP")
    HKP("HKP", "港澳居民居住证"),
    @SerializedName("HKM")
    HKM("HKM", "港澳通行证"),
    @SerializedName("MTP")
    MTP("MTP", "台胞证");

    private final String code;
    private final String text;

    CardType(String code, String text) {
        this.code = code;
        this.text = text;
    }

    public String getCode() {
        return code;
    }

    /**
     * getType, getValue and getTypeCode return the same code as getCode.
     */
    public String getType() {
        return code;
    }

    public String getValue() {
        return code;
    }

    public String getTypeCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    /**
     * getTypeName and getDisplayName return the same text as getText.
     */
    public String getTypeName() {
        return text;
    }

    public String getDisplayName() {
        return text;
    }

    /**
     * 未知或空值按身份证处理
     */
    public static CardType fromCode(String code) {
        // A null or unmatched code, e.g. "XYZ", fails every comparison and ends at ID_CARD.
        for (CardType type : values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return ID_CARD;
    }

    public static CardType fromValue(String value) {
        return fromCode(value);
    }
}
