/*
 * Content list kinds with a string value exposed under three getters; typeOf returns null on no
 * match.
 */
package com.caltevan.base.data.enums;

/**
 * 内容列表类型：协议或公告
 */
public enum ProtocolListType {
    PROTOCOL("PROTOCOL"),
    NOTICE("NOTICE");

    private final String type;

    ProtocolListType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return type;
    }

    public String getValue() {
        return type;
    }

    /**
     * 未知值返回 null
     */
    public static ProtocolListType typeOf(String type) {
        // Null or unknown input, e.g. "FAQ", yields null, so callers must check before use.
        for (ProtocolListType listType : values()) {
            if (listType.type.equals(type)) {
                return listType;
            }
        }
        return null;
    }
}
