/*
 * Each list filter carries its query code as a string, which getType returns; for example, NOT_PAY
 * gives "1".
 */
package com.caltevan.ticket.data.enums;

/**
 * 汽车票订单列表的分类：全部 / 待支付 / 待出行，type 为查询时的 orderType
 */
public enum OrderType {
    ALL("0"),
    NOT_PAY("1"),
    NOT_TRAVEL("2");

    private final String type;

    OrderType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
