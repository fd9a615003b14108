/*
 * Orders bus shifts by full price, highest first, by comparing o2 against o1 with Double.compare,
 * so equal prices tie.
 */
package com.caltevan.ticket.util.sort;

import com.caltevan.ticket.data.entity.ticket.TicketShiftModel;

import java.util.Comparator;

/**
 * 汽车票班次按价格降序
 */
public class SortPriceDownCompare implements Comparator<TicketShiftModel> {

    @Override
    public int compare(TicketShiftModel o1, TicketShiftModel o2) {
        return Double.compare(o2.getFullPrice(), o1.getFullPrice());
    }
}
