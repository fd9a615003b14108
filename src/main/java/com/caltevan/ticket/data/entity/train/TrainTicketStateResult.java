/*
 * Per-ticket status query result: a list of TicketStateInfo entries, each with a ticket number, a
 * TrainTicketState and a failure reason.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.ticket.data.enums.TrainTicketState;

import java.util.List;

/**
 * 车票-车票状态查询
 */
public class TrainTicketStateResult extends BaseTrainResult {
    List<TicketStateInfo> tickets;

    public List<TicketStateInfo> getTickets() {
        return tickets;
    }

    /**
     * One ticket's state; failReason is exposed exactly as received.
     */
    public class TicketStateInfo {
        private String ticketNo;

        private TrainTicketState state;

        private String failReason;

        public String getTicketNo() {
            return ticketNo;
        }

        public TrainTicketState getState() {
            return state;
        }

        public String getFailReason() {
            return failReason;
        }
    }
}
