/*
 * Wraps a list of SaleDate entries as a train result, with a getter and no setter.
 */
package com.caltevan.ticket.data.entity.ticket;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.data.entity.train.SaleDate;

import java.util.List;

public class HolidayResult extends BaseTrainResult {
    private List<SaleDate> data;

    public List<SaleDate> getData() {
        return data;
    }
}
