/*
 * Gives the bookable time window for one line: a lead time in minutes and a daily start and end,
 * each split into separate hour and minute ints, all defaulting to 0.
 */
package com.caltevan.client.data.entity.hire;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 包车可约时段 */
public class HireAbleTimeResult implements java.io.Serializable {
    private String lineNo;
    /**
     * Minutes of notice needed before a booking, 0 when unset.
     */
    private int advanceMinute;
    /**
     * Start and end are split into hour and minute. For example, startHour 8, startMinute 30,
     * endHour 20 and endMinute 0 describe 08:30 to 20:00. Nothing here checks the ranges or that
     * start comes before end.
     */
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;

    public String getLineNo() {
        return lineNo;
    }

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    public int getAdvanceMinute() {
        return advanceMinute;
    }

    public void setAdvanceMinute(int advanceMinute) {
        this.advanceMinute = advanceMinute;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }
}
