/*
 * Wraps the intercity carpool shift groups, each holding a departure date, its label and the
 * shifts on it, in a list that starts empty and that setDateShifts can replace.
 */
package com.caltevan.client.data.entity.netcity;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 城际拼车班次 */
public class QuickProductsResult implements java.io.Serializable {
    private List<QuickShift.QuickShiftGroup> dateShifts = new ArrayList<>();

    public List<QuickShift.QuickShiftGroup> getDateShifts() {
        return dateShifts;
    }

    public void setDateShifts(List<QuickShift.QuickShiftGroup> dateShifts) {
        this.dateShifts = dateShifts;
    }
}
