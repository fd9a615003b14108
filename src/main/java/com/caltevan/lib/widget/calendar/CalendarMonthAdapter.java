/*
 * Renders each month as a title plus a seven-column day grid. getDateList builds the grid's cells
 * in order: blank cells up to the month's first weekday, disabled filler days before startDay, the
 * month's own date list, then disabled filler days from endDay on. A tap on an enabled, dated cell
 * is passed to the listener supplied by the owning layout or popup.
 */
package com.caltevan.lib.widget.calendar;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.caltevan.lib.R;
import com.caltevan.lib.bean.CalendarDay;
import com.caltevan.lib.bean.CalendarMonth;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.util.DateUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarMonthAdapter extends BaseQuickAdapter<CalendarMonth, BaseViewHolder> {
    private final Context context;
    private final OnCalendarListener listener;

    public CalendarMonthAdapter(Context context, List<CalendarMonth> calendarMonthList, OnCalendarListener listener) {
        super(R.layout.item_lib_calendar_month, calendarMonthList);
        this.listener = listener;
        this.context = context;
    }

    private List<CalendarDay> getDateList(CalendarMonth model) {
        Calendar calendar = Calendar.getInstance();
        // Day 1 is set before year and month so that a current date of the 31st cannot roll a
        // short month, such as February, into the next one.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, model.getYear());
        calendar.set(Calendar.MONTH, model.getMonth() - 1);
        int minDay = calendar.getActualMinimum(Calendar.DAY_OF_MONTH);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        calendar.set(Calendar.DAY_OF_MONTH, minDay);
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so weekPosition counts the blanks in a
        // Sunday-first row; a month starting on Wednesday (4) gets 3 blanks.
        int firstWeekIndex = calendar.get(Calendar.DAY_OF_WEEK);
        int weekPosition = firstWeekIndex == 0 ? 7 : firstWeekIndex - 1;

        // Blank cells before the first day of the month
        List<CalendarDay> dateList = new ArrayList<>();
        if (weekPosition < 7) {
            for (int i = 0; i < weekPosition; i++) {
                CalendarDay date = new CalendarDay();
                // Day -1 marks a blank, which the day adapter hides.
                date.setDay(-1);
                dateList.add(date);
            }
        }
        List<CalendarDay> leftDateList = new ArrayList<>();
        List<CalendarDay> rightDateList = new ArrayList<>();

        // Only days outside the range are created here. With startDay 10 and endDay 20 in a 30-day
        // month, days 1 to 9 and 20 to 30 become disabled fillers, and the model's list is placed
        // between them.
        for (int i = minDay; i <= maxDay; i++) {
            CalendarDay date = new CalendarDay();
            if (i < model.getStartDay()) {
                date.disable();
                date.setDay(i);
                leftDateList.add(date);
            } else if (i >= model.getEndDay()) {
                date.disable();
                date.setDay(i);
                rightDateList.add(date);
            }
        }
        dateList.addAll(leftDateList);
        dateList.addAll(model.getDateList());
        dateList.addAll(rightDateList);

        return dateList;
    }

    private void initGridView(MostRecyclerView recyclerView, CalendarMonth model) {
        // A new layout manager and day adapter are set on every bind, so a recycled row shows only
        // the month it is given.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 7));

        CalendarDateAdapter adapter = new CalendarDateAdapter(context, getDateList(model));
        // A rebound row keeps its recycler and the listener added on the first bind, which reads
        // the recycler's current adapter.
        if (recyclerView.getAdapter() == null) recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter argument is the grid's current one, so the cell belongs to the month
                // now bound to the row.
                CalendarDay date = (CalendarDay) adapter.getItem(position);
                if (listener != null && date != null && !date.isDisabled() && date.getDate() != null) {
                    listener.onChoiceDate(date.getDate());
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void convert(BaseViewHolder helper, CalendarMonth model) {
        // Converts the model's yyyy-MM string into a title in the yyyy年MM月 pattern.
        String title = DateUtil.getDateTime(model.getYearMonth(), "yyyy-MM", "yyyy年MM月");
        helper.setText(R.id.item_lib_calendar_month, title);
        initGridView(helper.getView(R.id.item_lib_calendar_month_recycler), model);
    }
}
