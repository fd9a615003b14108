/*
 * Holds both numbers from a ticket change, the original order's and the new change order's. They
 * are kept in separate fields and never copied into one another.
 */
package com.caltevan.ticket.data.entity.train;

/**
 * 火车票改签下单（bookChangeTrainTicket）结果
 */
public class ChangeTicketResult {
    /** 原订单号 */
    private String orderNo;
    /** 改签订单号 */
    private String changeOrderNo;

    public ChangeTicketResult() {
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getChangeOrderNo() {
        return changeOrderNo;
    }

    public void setChangeOrderNo(String changeOrderNo) {
        this.changeOrderNo = changeOrderNo;
    }
}
