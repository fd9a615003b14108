/*
 * Models the result of a ticket-lock request: an order number, server and expiry times, the
 * order's price breakdown, a tip message, an insurance outcome, and one TicketInfoModel per
 * ticket. Every value is exposed only through getters, and prices and times stay as unparsed
 * strings, so callers convert them themselves.
 */
package com.caltevan.ticket.data.entity.ticket;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.data.enums.BooleanType;

import java.util.List;

public class LockResult extends BaseTrainResult {

    private String orderNo;
    private String serverTime;
    private String expireTime;
    private String totalPrice;
    private String servicePrice;
    private String ticketPrice;
    private String discountPrice;
    private String tips;
    /**
     * Insurance outcome held as the project's BooleanType enum rather than a Java boolean, so it
     * can also be null when absent.
     */
    private BooleanType insSuccess;
    private List<TicketInfoModel> ticketInfo;

    public String getOrderNo() {
        return orderNo;
    }

    public String getServerTime() {
        return serverTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public String getTicketPrice() {
        return ticketPrice;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getTips() {
        return tips;
    }

    public BooleanType getInsSuccess() {
        return insSuccess;
    }

    public List<TicketInfoModel> getTicketInfo() {
        return ticketInfo;
    }

    /**
     * Non-static inner class, so constructing one needs an enclosing LockResult instance. It holds
     * per-ticket full, half, real, service and insurance prices, the seat number and the insurance
     * number as unparsed strings.
     */
    public class TicketInfoModel{
        private String ticketNo;
        private String fullPrice;
        private String halfPrice;
        private String realPrice;
        private String servicePrice;
        private String seatNum;
        private String insPrice;
        private String insNo;

        public String getTicketNo() {
            return ticketNo;
        }

        public String getFullPrice() {
            return fullPrice;
        }

        public String getHalfPrice() {
            return halfPrice;
        }

        public String getRealPrice() {
            return realPrice;
        }

        public String getServicePrice() {
            return servicePrice;
        }

        public String getSeatNum() {
            return seatNum;
        }

        public String getInsPrice() {
            return insPrice;
        }

        public String getInsNo() {
            return insNo;
        }
    }

}
