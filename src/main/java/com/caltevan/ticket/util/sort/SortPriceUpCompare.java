/*
 * Orders bus shifts by full price, lowest first; Double.compare keeps the ordering total, even for
 * NaN.
 */
package com.caltevan.ticket.util.sort;

import com.caltevan.ticket.data.entity.ticket.TicketShiftModel;

import java.util.Comparator;

/**
 * 汽车票班次按价格升序
 */
public class SortPriceUpCompare implements Comparator<TicketShiftModel> {

    @Override
    public int compare(TicketShiftModel o1, TicketShiftModel o2) {
        return Double.compare(o1.getFullPrice(), o2.getFullPrice());
    }
}
