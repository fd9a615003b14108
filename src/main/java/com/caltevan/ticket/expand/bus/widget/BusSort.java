/*
 * Sort bar with station, time and price tabs. The attribute constructor inflates the layout and
 * gives each tab its own click listener, built with this view. initStation stores the activity and
 * rebuilds scenicNameList as "全部" followed by the given names, so position 0 stands for all
 * stations and list index i sits at position i + 1. OnChangeListener is held for reporting station
 * and sort choices to the host.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.caltevan.ticket.client.R;

import secretclick.SecretTextClickListener;
import secretclick.SecretIconClickListener;

import sortclick.PriceSortClickListener;

import java.util.ArrayList;
import java.util.List;

public class BusSort extends FrameLayout {
    /**
     * Public flags, both true initially.
     */
    public boolean scenicSortFlag = true;

    public boolean timeSortFlag = true;

    public Activity activity;

    public final ArrayList<String> scenicNameList = new ArrayList<String>();

    public BusTabView stationTab, timeTab, priceTab;

    /**
     * Layout inflation and tab wiring happen in this constructor.
     */
    public BusSort(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_ticket_bus_sort, this, true);
        stationTab = findViewById(R.id.ticket_bus_sort_station);
        timeTab = findViewById(R.id.ticket_bus_sort_time);
        priceTab = findViewById(R.id.ticket_bus_sort_price);
        SecretTextClickListener secretTextClickListener =new SecretTextClickListener(4,this);
        stationTab.setOnClickListener(secretTextClickListener);
        SecretIconClickListener secretIconClickListener =new SecretIconClickListener(3,this);
        timeTab.setOnClickListener(secretIconClickListener);
        PriceSortClickListener priceSortClickListener =new PriceSortClickListener(6,this);
        priceTab.setOnClickListener(priceSortClickListener);
    }

    public BusSort(Context context) {
        super(context);
    }
    public void initStation(Activity activity, List<String> list) {
        this.activity = activity;
        // Clearing first makes repeated calls replace the list rather than append to it. For
        // example, ["A","B"] gives ["全部","A","B"] on every call.
        scenicNameList.clear();
        scenicNameList.add("全部");
        scenicNameList.addAll(list);
    }

    public OnChangeListener changeListener;

    public void setOnChangeListener(OnChangeListener l) {
        changeListener = l;
    }

    public interface OnChangeListener {
        void onStation(int pos);
        void onChange(boolean byTime, boolean ascending);
    }
}
