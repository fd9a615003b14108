/*
 * Groups the selectable dates of one month in the ticket-grab date picker under a month label.
 */
package com.caltevan.ticket.data.entity.train;

import java.util.ArrayList;

/**
 * 抢票日期选择中一个月的日期
 */
public class TrainDateGroup {
    /** 月份文字 */
    private String monthText;
    /** 日期 */
    private ArrayList<TrainDateInfo> dateList;

    public TrainDateGroup() {
    }

    public String getMonthText() {
        return monthText;
    }

    public void setMonthText(String monthText) {
        this.monthText = monthText;
    }

    public ArrayList<TrainDateInfo> getDateList() {
        return dateList;
    }

    /**
     * Stores the given list by reference, so later changes to that list show here.
     */
    public void setDateList(ArrayList<TrainDateInfo> dateList) {
        this.dateList = dateList;
    }

    /**
     * Returns the same list object as getDateList, not a copy, so changes made through one show in
     * the other.
     */
    public ArrayList<TrainDateInfo> getDates() {
        return dateList;
    }
}
