/*
 * Holds the list of pay channels returned for a shuttle order, on top of the common result fields
 * from BaseResult.
 */
package com.caltevan.ticket.data.entity.shuttle;

import com.caltevan.ticket.data.entity.BaseResult;
import com.caltevan.ticket.data.entity.PayMethodResult;

import java.util.List;

public class ShuttlePayChannel extends BaseResult {
    /**
     * Each entry reuses the PayMethod type declared in PayMethodResult. The list is null until
     * setChannel is called.
     */
    private List<PayMethodResult.PayMethod> channel;

    public List<PayMethodResult.PayMethod> getChannel() {
        return channel;
    }

    public void setChannel(List<PayMethodResult.PayMethod> channel) {
        this.channel = channel;
    }

}
