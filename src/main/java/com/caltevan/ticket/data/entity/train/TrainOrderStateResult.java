/*
 * Result of polling a booking: the order number, a TrainOrderState and a failure reason. stateEx
 * is kept here as a raw string, not as the TrainTicketState enum that TrainOrderDetail uses for
 * the same name.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.ticket.data.enums.TrainOrderState;

/**
 * 车票-预订结果查询
 */
public class TrainOrderStateResult extends BaseTrainResult {
    private String orderNo;

    private TrainOrderState state;

    private String stateEx;

    private String failReason;

    public String getOrderNo() {
        return orderNo;
    }

    public TrainOrderState getState() {
        return state;
    }

    public String getStateEx() {
        return stateEx;
    }

    public String getFailReason() {
        return failReason;
    }
}
