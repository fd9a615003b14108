/*
 * Orders trains by startTime text, earliest first. The comparison is by characters, so times need
 * one fixed format, and a null time counts as "" and comes first.
 */
package com.caltevan.ticket.util.sort;

import com.caltevan.ticket.data.entity.train.TrainModel;

import java.util.Comparator;

/**
 * 火车车次按出发时间升序
 */
public class SortUpTrainTimeCompare implements Comparator<TrainModel> {

    @Override
    public int compare(TrainModel o1, TrainModel o2) {
        return text(o1.getStartTime()).compareTo(text(o2.getStartTime()));
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
