/*
 * Supplies a fragment pager with one ShiftFragment page per entry of dates. Each page gets a copy
 * of the shared argument bundle plus the start city, end city and that page's date, under the keys
 * "startCity", "endCity" and "selectDate". getCount decides how many pages exist. getItem builds a
 * new fragment on every call and records it in fragment, so getFragment returns the page built
 * most recently, which is not necessarily the visible one.
 */
package com.caltevan.client.widget.calendar;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.caltevan.client.data.dao.CarCityResult;

import java.util.List;

import k4.ShiftFragment;

/**
 * Pager adapter that builds one ShiftFragment per date string in dates.
 */
public class CarPagerAdapter extends FragmentStatePagerAdapter {

    public final List<String> dates;
    public final Bundle arguments;
    public final CarCityResult startCity,endCity;
    public String selectedDate;
    public ShiftFragment fragment;

    public CarPagerAdapter(FragmentManager supportFragmentManager, CarCityResult startCity,
                    CarCityResult endCity, List<String> dates, String selectDate, Bundle bundle) {
        super(supportFragmentManager);
        this.dates = dates;
        this.startCity = startCity;
        this.endCity = endCity;
        selectedDate = selectDate;
        arguments = bundle;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager never asks getItem for a position.
        return null == dates ? 0 : dates.size();
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        String date = "";
        try {
            // If the lookup throws, date keeps its empty default and the page is still built.
            date = dates.get(position);
        }catch (Exception e){ }
        fragment = new ShiftFragment();
        // Every page gets arguments of its own, for its own date.
        Bundle page = new Bundle(arguments);
        page.putParcelable("startCity", startCity);
        page.putParcelable("endCity", endCity);
        page.putString("selectDate", date);
        fragment.setArguments(page);
        return fragment;
    }

    public ShiftFragment getFragment(){
        return fragment;
    }

}
