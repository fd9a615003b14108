/*
 * Orders bus shifts by sortTime text, earliest first, and a null time counts as "" and sorts
 * first. A padded "09:00" precedes "10:00", but "9:00" would not.
 */
package com.caltevan.ticket.util.sort;

import com.caltevan.ticket.data.entity.ticket.TicketShiftModel;

import java.util.Comparator;

/**
 * 汽车票班次按发车时间升序
 */
public class SortTimeUpCompare implements Comparator<TicketShiftModel> {

    @Override
    public int compare(TicketShiftModel o1, TicketShiftModel o2) {
        return text(o1.getSortTime()).compareTo(text(o2.getSortTime()));
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
