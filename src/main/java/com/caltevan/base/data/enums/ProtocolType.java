/*
 * Protocols, each bundling a content code, business type and title read through getters.
 */
package com.caltevan.base.data.enums;

/**
 * 协议：code 为内容编码，bizType 为所属业务，name 为标题
 */
public enum ProtocolType {
    /**
     * The two SELLERS entries differ only by code and title; MEMBER_CARD_PROTOCOL uses "COMMON"
     * and INTERCITY_PROTOCOL uses "CAR_INTERCITY" as business type.
     */
    PROTOCOL_SELLERS_USER("sellers_user_protocol", "SELLERS", "商家入驻用户协议"),
    PROTOCOL_SELLERS_SECRET("sellers_privacy_protocol", "SELLERS", "商家入驻隐私政策"),
    MEMBER_CARD_PROTOCOL("member_card_protocol", "COMMON", "会员卡协议"),
    INTERCITY_PROTOCOL("intercity_protocol", "CAR_INTERCITY", "城际快车服务协议");

    private final String code;
    private final String bizType;
    private final String name;

    ProtocolType(String code, String bizType, String name) {
        this.code = code;
        this.bizType = bizType;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getBizType() {
        return bizType;
    }

    /**
     * getName returns the title, unrelated to the enum's own name().
     */
    public String getName() {
        return name;
    }
}
