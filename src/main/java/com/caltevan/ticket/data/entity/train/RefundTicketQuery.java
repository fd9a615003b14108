/*
 * Holds a refund estimate for a ticket: a title, the ticket price, the fee and the amount
 * returned. All four are strings kept as received, and nothing here checks that price minus fee
 * equals the amount.
 */
package com.caltevan.ticket.data.entity.train;

/**
 * 火车票退票试算（refundTicketQuery）
 */
public class RefundTicketQuery {
    /** 退票说明 */
    private String refundTitle;
    /** 票价 */
    private String ticketPrice;
    /** 退票手续费 */
    private String refundFee;
    /** 退款金额 */
    private String refundAmount;

    public RefundTicketQuery() {
    }

    public String getRefundTitle() {
        return refundTitle;
    }

    public void setRefundTitle(String refundTitle) {
        this.refundTitle = refundTitle;
    }

    public String getTicketPrice() {
        return ticketPrice;
    }

    public void setTicketPrice(String ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public String getRefundFee() {
        return refundFee;
    }

    public void setRefundFee(String refundFee) {
        this.refundFee = refundFee;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }
}
