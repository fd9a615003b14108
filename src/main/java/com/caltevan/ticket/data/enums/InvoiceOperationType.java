/*
 * Each operation carries its server code as a string, which getType returns; for example, DELETE
 * gives "3".
 */
package com.caltevan.ticket.data.enums;

/**
 * 发票抬头操作：新增 / 修改 / 删除，type 为服务端的 operationType
 */
public enum InvoiceOperationType {
    ADD("1"),
    CHANGE("2"),
    DELETE("3");

    private final String type;

    InvoiceOperationType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
