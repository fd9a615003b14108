/*
 * Shows CalendarMonth entries as swipeable month pages under a tab strip. setCalendarList marks
 * the initial selection, builds one CalendarView per month with its index as the offset from the
 * current month, adds one tab per month and links pager and tabs. Taps on any page reach the
 * listener from setOnClickListener, which is read at tap time, so it may be set before or after
 * the list.
 */
package com.caltevan.client.car.charter.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import calendar.CalendarMonth;
import calendar.CalendarPagerAdapter;
import tab.TabSelectedListener;

import com.caltevan.lib.R;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义日历View
 */
public class CalendarHorizontal extends LinearLayout {
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public static final int DEFAULT_INDEX = 0;
    public final Context context;

    public final ArrayList<CalendarMonth> months = new ArrayList<>();//日历列表
    public final ArrayList<CalendarView> calendarViews = new ArrayList<>();//日历子项
    public OnCalendarClickListener calendarClickListener;

    public CalendarHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_lib_horizontal_calendar, this, true);
        tabLayout = findViewById(R.id.widget_horizontal_calendar_tab_layout);
        viewPager = findViewById(R.id.widget_horizontal_calendar_view_pager);
    }

    public void setCalendarList(String selectedDate, List<CalendarMonth> list) {
        months.clear();
        months.addAll(list);

        // With no selected date, today's date goes to the first month only. Otherwise the MM part
        // picks every month whose number matches, whatever its year; for example, "2024-05-12"
        // marks each entry with month 5.
        if (months.size() > 0) {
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

        calendarViews.clear();
        for (int i = 0; i < months.size(); i++) {
            CalendarMonth month = months.get(i);
            CalendarView calendarView = new CalendarView(context);
            calendarView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dip.dip2px(276)));
            calendarView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            calendarView.setPadding(Dip.dip2px(5), 0, Dip.dip2px(5), 0);
            // Index i is the offset from the current month, so the list must be consecutive months
            // starting with the current one. Unlike CalendarAdapter, this passes each entry's own
            // minDay, maxDay and blocked.
            calendarView.setMonth(i, month.selectedDate, month.dayInfos, month.minDay, month.maxDay, month.blocked, 0);
            calendarView.setOnItemClickListener(day -> {
                if (calendarClickListener != null) {
                    calendarClickListener.onCalendarClickListener(day.fullDate);
                }
            });
            calendarView.setMinimumHeight(Dip.dip2px(276));
            calendarViews.add(calendarView);
        }

        tabLayout.removeAllTabs();
        for (int i = 0; i < list.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(list.get(i).month + "月");
            tabLayout.addTab(tab);
        }

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        CalendarPagerAdapter pagerAdapter = new CalendarPagerAdapter(calendarViews);
        // The off-screen limit equals the page count, so every month page stays attached to the
        // pager.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        // Each call adds another page-change listener and another tab-selected listener without
        // removing earlier ones.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
    }

    /**
     * This overloads View.setOnClickListener by parameter type, so calls with a plain
     * View.OnClickListener still reach the base View method.
     */
    public void setOnClickListener(OnCalendarClickListener cListener) {
        calendarClickListener = cListener;
    }


    public interface OnCalendarClickListener {
        void onCalendarClickListener(String date);
    }
}
