/*
 * Embeds a scrolling list of months in a layout. The constructor inflates the layout and creates a
 * CalendarMonthAdapter that shares monthList. A tap on an enabled day comes back through
 * onDateChosen, which marks that date as the only chosen day and then notifies the registered
 * listener.
 */
package com.caltevan.lib.widget.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.R;
import com.caltevan.lib.bean.CalendarMonth;

import java.util.ArrayList;
import java.util.List;

public class CalendarLayout extends LinearLayout {
    private final Context context;
    /**
     * Handed to the adapter by reference, so it is only ever cleared and refilled, never
     * reassigned.
     */
    private final List<CalendarMonth> monthList = new ArrayList<>();
    private RecyclerView recyclerView;
    private CalendarMonthAdapter adapter;

    private OnCalendarListener onCalendarListener;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        adapter = new CalendarMonthAdapter(context, monthList, day -> onDateChosen(day));
        recyclerView.setAdapter(adapter);
    }

    private void onDateChosen(String date) {
        // The choice flags are refreshed before the listener is called.
        refreshData(date);
        if (onCalendarListener != null) {
            onCalendarListener.onChoiceDate(date);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void refreshData(String chooseDate) {
        // Sets each day's flag to whether its date equals chooseDate, which clears any earlier
        // choice. Only entries in each month's own date list are touched, not blank or filler
        // cells.
        for (int i = 0; i < monthList.size(); i++) {
            for (int j = 0; j < monthList.get(i).getDateList().size(); j++) {
                boolean isChoose = monthList.get(i).getDateList().get(j).getDate().equals(chooseDate);
                monthList.get(i).getDateList().get(j).setChoice(isChoose);
            }
        }
        // Rebinding each month row rebuilds its day grid, which is how the new choice flags reach
        // the cells.
        adapter.notifyDataSetChanged();
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_calendar, this, true);
        recyclerView = findViewById(R.id.calendar_recycler);
        initRecyclerView();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setCalendarList(List<CalendarMonth> list) {
        // Copies the caller's entries into the shared list, so later changes to the caller's list
        // itself are not seen.
        monthList.clear();
        monthList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public void setOnCalendarListener(OnCalendarListener onCalendarListener) {
        this.onCalendarListener = onCalendarListener;
    }
}
