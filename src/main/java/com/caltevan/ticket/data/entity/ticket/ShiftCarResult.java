/*
 * Response payload that adds four plain string fields, ticket, carHire, train and carBiz, to
 * BaseTrainResult. It only exposes getters and converts nothing itself.
 */
package com.caltevan.ticket.data.entity.ticket;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;

public class ShiftCarResult extends BaseTrainResult{
    
    private String ticket;
    private String carHire;
    private String train;
    private String carBiz;

    public String getTicket() {
        return ticket;
    }

    public String getCarHire() {
        return carHire;
    }

    public String getTrain() {
        return train;
    }

    public String getCarBiz() {
        return carBiz;
    }
}
