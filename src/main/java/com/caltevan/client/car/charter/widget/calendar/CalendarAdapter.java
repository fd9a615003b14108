/*
 * Binds each CalendarMonth in a scrolling list to one CalendarView row and relays taps upward as
 * the row position plus the tapped day's yyyy-MM-dd string.
 */
package com.caltevan.client.car.charter.widget.calendar;

import calendar.CalendarMonth;

import com.caltevan.lib.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CalendarAdapter extends BaseQuickAdapter<CalendarMonth, BaseViewHolder> {

    public final OnItemClickListener itemClickListener;

    public CalendarAdapter(List<CalendarMonth> data, OnItemClickListener clickListener) {
        super(R.layout.item_lib_calendar, data);
        itemClickListener = clickListener;
    }

    @Override
    public final void convert(BaseViewHolder baseHolder, CalendarMonth data) {
        CalendarView calendarView = baseHolder.getView(R.id.item_calendar);
        // The layout position doubles as the month offset, so row i shows the month i months after
        // the current one. The minimum day 0, blocked false and theme 0 (the default blue_3) are
        // fixed here, whatever the CalendarMonth holds.
        calendarView.setMonth(baseHolder.getLayoutPosition(), data.selectedDate, data.dayInfos, 0, data.maxDay, false, 0);
        baseHolder.setText(R.id.item_month, calendarView.getYearMonth());
        calendarView.setOnItemClickListener(day -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClickListener(baseHolder.getLayoutPosition(), day.fullDate);
            }
        });
    }


    public interface OnItemClickListener {
        void onItemClickListener(int position, String selectedDate);
    }
}
