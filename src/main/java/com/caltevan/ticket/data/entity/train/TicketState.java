/*
 * Carries the result of the ticket-state query: an order number and its tickets. Each ticket
 * reuses TrainOrder.TrainOrderItem, so per-ticket state and refund data have the same shape as in
 * the order detail.
 */
package com.caltevan.ticket.data.entity.train;

import java.util.List;

/**
 * 火车票车票状态查询（queryTicketState）
 */
public class TicketState {
    /** 订单号 */
    private String orderNo;
    /** 车票 */
    private List<TrainOrder.TrainOrderItem> tickets;

    public TicketState() {
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Returns the stored list, not a copy; null if never set.
     */
    public List<TrainOrder.TrainOrderItem> getTickets() {
        return tickets;
    }

    public void setTickets(List<TrainOrder.TrainOrderItem> tickets) {
        this.tickets = tickets;
    }
}
