/*
 * Orders seat classes by getPriceInt, lowest first, through Double.compare, so equal prices
 * compare as 0.
 */
package com.caltevan.ticket.util.sort;

import com.caltevan.ticket.data.entity.train.ShiftSeatModel;

import java.util.Comparator;

/**
 * 席别按价格升序
 */
public class SortShiftSeatPriceComparator implements Comparator<ShiftSeatModel> {

    @Override
    public int compare(ShiftSeatModel o1, ShiftSeatModel o2) {
        return Double.compare(o1.getPriceInt(), o2.getPriceInt());
    }
}
