/*
 * A picker entry that pairs the text a wheel shows with the value passed on, so the label can
 * differ from the stored value.
 */
package com.caltevan.ticket.data.entity.shuttle;

/**
 * 滚轮选择项：显示名称与取值
 */
public class DateBean {
    /** 显示名称 */
    private String name;
    /** 取值 */
    private String value;

    public DateBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
