/*
 * Two agreement kinds, each holding the display title returned by getName, which is separate from
 * the enum's own name().
 */
package com.caltevan.base.data.enums;

/**
 * 登录页同意的协议
 */
public enum AgreementType {
    PRIVACY("隐私政策"),
    SOFTWARE_SERVICE_PROTOCOL("软件服务协议");

    private final String name;

    AgreementType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
