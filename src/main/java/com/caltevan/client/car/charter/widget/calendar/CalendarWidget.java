/*
 * Shows CalendarMonth entries as a vertically scrolling list, one CalendarView per month through
 * CalendarAdapter, and reports the tapped date to a listener. setCalendarList marks the initial
 * selection on the entries and refreshes the adapter. The listener is read at tap time, so it may
 * be set at any point.
 */
package com.caltevan.client.car.charter.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import calendar.CalendarLayoutManager;
import calendar.CalendarMonth;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义日历View
 */
public class CalendarWidget extends LinearLayout {

    public MostRecyclerView recyclerView;
    public CalendarAdapter adapter;

    public final ArrayList<CalendarMonth> months = new ArrayList<>();
    public OnCalendarClickListener calendarClickListener;

    public CalendarWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_calendar, this, true);
        recyclerView = findViewById(R.id.calendar_recycler);
        CalendarLayoutManager manager = new CalendarLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        // Clicks are forwarded with the picked date.
        adapter = new CalendarAdapter(months, (position, selectedDate) -> {
            if (calendarClickListener != null)
                calendarClickListener.onCalendarClickListener(selectedDate);
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * This refills months, the list handed to the adapter at construction, in place and then
     * rebinds every row. The entries' minDay and blocked go unused, because CalendarAdapter passes
     * fixed values.
     */
    public void setCalendarList(String selectedDate, List<CalendarMonth> list) {
        months.clear();
        months.addAll(list);

        if (months.size() > 0) {
            // Without a selected date, today's date goes to the first entry only. Otherwise every
            // entry with the same month number gets it, whatever its year.
            if (TextUtil.isEmptyString(selectedDate)) {//如果没有设置首个选中日期
                selectedDate = DateUtil.getTodayDate();//设为今天
                months.get(0).selectedDate = selectedDate;
            } else {//如果设置了
                int month = Integer.parseInt(DateUtil.getDateTime(selectedDate, "yyyy-MM-dd", "MM"));
                for (int i = 0; i < months.size(); i++) {
                    if (month == months.get(i).month) {
                        months.get(i).selectedDate = selectedDate;
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnCalendarClickListener cListener) {
        calendarClickListener = cListener;
    }


    public interface OnCalendarClickListener {
        void onCalendarClickListener(String date);
    }
}
