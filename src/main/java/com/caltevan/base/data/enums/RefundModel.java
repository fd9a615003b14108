/*
 * Read-only pair of a protocol code and business type; the class itself never assigns them.
 */
package com.caltevan.base.data.enums;

/**
 * 登录页打开的协议：内容编码与业务类型
 */
public class RefundModel {
    private String protocolCode;
    private String bizType;

    public String getProtocolCode() {
        return protocolCode;
    }

    public String getBizType() {
        return bizType;
    }
}
