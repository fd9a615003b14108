/*
 * Serializable holder for a list of TrainTarget entries, with a plain getter and setter.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.ticket.data.dao.TrainTarget;

import java.io.Serializable;
import java.util.List;

public class SearchTrainHistoryCity implements Serializable{
    private List<TrainTarget> list;

    public List<TrainTarget> getList() {
        return list;
    }

    public void setList(List<TrainTarget> list) {
        this.list = list;
    }
}
