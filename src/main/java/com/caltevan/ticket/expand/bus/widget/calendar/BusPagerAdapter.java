/*
 * Builds one BusCalendarFragment per date for the bar's pager and passes the start city, the end
 * city and the page's date as arguments. The constructor works out a pending selected date. Pages
 * built before that date's page get no arguments. Once that page is built, or when no date is
 * pending, every new page gets its arguments.
 */
package com.caltevan.ticket.expand.bus.widget.calendar;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import common.BusCalendarFragment;

import com.caltevan.lib.util.DateUtil;
import com.caltevan.ticket.data.dao.bean.BusCityInfo;

import java.util.List;

public class BusPagerAdapter extends FragmentStatePagerAdapter {

    public final List<String> dates;
    public final BusCityInfo startCity;
    public final BusCityInfo endCity;
    public String selectDate;

    /**
     * The page most recently built by getItem, which need not be the page on screen.
     */
    public BusCalendarFragment fragment;

    /**
     * 默认构造函数
     */
    public BusPagerAdapter(FragmentManager fm,
                           BusCityInfo start, BusCityInfo stop, List<String> data, String input) {
        super(fm);
        this.dates = data;
        this.startCity=start;
        this.endCity=stop;
        // An input earlier than today becomes today's date. The result is set to null when dates
        // does not contain it, so a null input and an unmatched date both leave no pending date.
        if(input!=null){
            long selectDate, date = DateUtil.getDateTime(DateUtil.getTodayDate(), "yyyy-MM-dd");
            selectDate = DateUtil.getDateTime(input, "yyyy-MM-dd");
            if (selectDate < date) {
                this.selectDate = DateUtil.getTodayDate();
            } else {
                this.selectDate = input;
            }
            if (dates == null || !dates.contains(this.selectDate)) {
                this.selectDate = null;
            }
        }
    }

    @Override
    public int getCount() {
        return dates==null?0:dates.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        String date = "";
        // A position outside dates leaves date as the empty string.
        try { date = dates.get(position); } catch (Exception ignored) { }
        fragment = new BusCalendarFragment();
        if (selectDate == null || date.equals(selectDate)) {
            selectDate = null;
            Bundle bundle = new Bundle();
            bundle.putParcelable("startCity", startCity);
            bundle.putParcelable("endCity", endCity);
            bundle.putString("selectDate", date);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    public BusCalendarFragment getFragment() {
        return fragment;
    }
}
