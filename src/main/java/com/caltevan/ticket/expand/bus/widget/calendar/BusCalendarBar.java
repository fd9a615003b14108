/*
 * Shows a row of date tabs above a pager of bus calendar fragments, one page per date. The
 * constructor inflates the layout, and initView wires the tab listener and the click on the
 * all-dates image. initTab must then be called to fill the tabs and the pager from one list of
 * yyyy-MM-dd strings. dateList and position are the shared state: setSelectDate finds a date's
 * index, stores it in position and selects that tab after a delay, and getSelectDate reads the
 * date at position.
 */
package com.caltevan.ticket.expand.bus.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import common.BusCalendarFragment;

import com.caltevan.lib.layout.NoScrollLazyViewPager;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.dao.bean.BusCityInfo;
import com.caltevan.ticket.util.RxViewUtils;
import com.google.android.material.tabs.TabLayout;

import listener.BusTabSelectListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import action.CalendarClickListener;

public class BusCalendarBar extends FrameLayout {

    public final Context context;
    /**
     * Copy of the date strings given to initTab; tab i and pager page i both stand for
     * dateList.get(i).
     */
    public final ArrayList<String> dateList;

    /**
     * Index into dateList of the chosen date; it starts at 0 and setSelectDate sets it.
     */
    public int position;

    //布局控件
    public TabLayout tabLayout;
    public NoScrollLazyViewPager viewPager;

    /**
     * Null until initTab runs; each initTab call replaces it with a new adapter.
     */
    public BusPagerAdapter pagerAdapter;

    public OnTabSelectListener tabSelectListener;

    /**
     * 默认构造函数
     *
     * @param context 上下文
     * @param attrs   属性
     */
    public BusCalendarBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.dateList = new ArrayList<>();
        // attachToRoot is true, so the layout's views become children of this bar and initView can
        // find them straight away.
        LayoutInflater.from(context).inflate(R.layout.widget_bus_calendar_view, this, true);
        initView();
    }

    /**
     * 加载控件
     */
    private void initView() {
        tabLayout = findViewById(R.id.bus_calendar_layout);
        viewPager = findViewById(R.id.bus_calendar_page);
        ImageView allView = findViewById(R.id.bus_calendar_all);

        viewPager.setOffscreenPageLimit(0);

        tabLayout.addOnTabSelectedListener(new BusTabSelectListener(this));

        RxViewUtils.clicks(allView, new CalendarClickListener(15, this));
    }

    /**
     * dateList becomes a separate copy of data. Existing tabs are removed, so each call
     * leaves one tab per date.
     */
    public void initTab(FragmentManager fm, BusCityInfo start, BusCityInfo stop, List<String> data, String selectDate) {
        tabLayout.removeAllTabs();
        dateList.clear();
        dateList.addAll(data);
        for (int i = 0; i < data.size(); i++) {
            // The tab's first line keeps only month and day, so a yyyy-MM-dd entry shows as MM-dd.
            String dayStr = DateUtil.getDateTime(data.get(i), "yyyy-MM-dd", "MM-dd");
            String weekDate = "";

            String weekString = data.get(i);

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

            // The second line is a relative label when getSectionDay returns 0, 1 or 2 (today,
            // tomorrow, the day after), and the weekday from DateUtil.getWeek for any other
            // result. If any step throws or the parse gives null, the line stays empty and a stack
            // trace is printed.
            try {
                Date date = dateFormat.parse(weekString);
                if (date != null) {
                    int result = DateUtil.getSectionDay(date);
                    if (result == 0) {
                        weekDate = "今天";
                    } else if (result == 1) {
                        weekDate = "明天";
                    } else if (result == 2) {
                        weekDate = "后天";
                    } else {
                        weekDate = DateUtil.getWeek(weekString);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            TabLayout.Tab tabTrip = tabLayout.newTab();
            tabTrip.setCustomView(getCalendarTabView(dayStr, weekDate));
            tabLayout.addTab(tabTrip);
        }
        // The adapter gets dateList rather than data, so the pages and the tabs come from the same
        // copy.
        pagerAdapter = new BusPagerAdapter(fm, start, stop, dateList, selectDate);
        viewPager.setAdapter(pagerAdapter);
    }

    @Nullable
    public BusCalendarFragment getFragment() {
        // Null before the first initTab call.
        return pagerAdapter == null ? null : pagerAdapter.getFragment();
    }

    public View getCalendarTabView(String dayStr, String weekStr) {
        CalendarTabView calendarView = new CalendarTabView(context);
        calendarView.setText(dayStr, weekStr);
        return calendarView;
    }

    /**
     * Throws IndexOutOfBoundsException when position is not a valid index, for example before
     * initTab has added any dates.
     */
    public String getSelectDate() {
        return dateList.get(position);
    }

    public void setOnTabSelected(OnTabSelectListener selectListener) {
        tabSelectListener = selectListener;
    }

    /**
     * selectDate must not be null, because equals is called on it. Only the first equal entry is
     * used.
     */
    public void setSelectDate(String selectDate) {
        int foundIndex = -1;
        for (int i = 0; i < dateList.size(); i++) {
            if (selectDate.equals(dateList.get(i))) {
                foundIndex = i;
                break;
            }
        }
        // 未找到该日期时不切换
        if (foundIndex == -1) {
            return;
        }
        position = foundIndex;
        // The lambda reads position when it runs 100 ms later, not when it is posted, so a change
        // to position in between decides which tab is selected. A null tab is skipped.
        tabLayout.postDelayed(() -> {
            TabLayout.Tab tab = tabLayout.getTabAt(position);
            if (tab != null) {
                tab.select();
            }
        }, 100);
    }

    /**
     * Tab切换
     */
    public interface OnTabSelectListener {
        /**
         * Receives a date string from dateList.
         */
        void onCalendar(String date);
    }

}
