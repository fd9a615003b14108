/*
 * Shows the vehicles and drivers assigned to an order, or a waiting panel before any are assigned.
 * setWaiting and setDriverData switch between the two panels. setDriverData also refills the
 * shared drivers list, configures the adapter from the order state and the vehicle count, and
 * notifies it. Child clicks inside items and touches on the list go to handler objects that
 * receive this view.
 */
package com.caltevan.client.car.intercity.widget;


import h4.ConcatUtil;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.adapter.AssignAdapter;
import com.caltevan.client.data.entity.car.VehiclesInfo;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.util.TextUtil;

import route.OrderStatus2;

import java.util.ArrayList;
import java.util.List;

import listener.GoRefundListener;

/**
 * 指派显示控件
 */
public class OrderAssign extends LinearLayout {
    public OrderAssign(Context context) {
        super(context);
        // context must be assigned before initView, because initView builds the layout manager and
        // the adapter from this.context.
        this.context = context;
        initView(context);
    }

    public OrderAssign(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public static final int DEFAULT_STATE = 0;

    public interface OnAssignListener{
        void call(String phone);
        void location(String lat, String lng);
        void evaluate(VehiclesInfo item);
    }

    public OnAssignListener listener;

    public void setOnAssignListener(OnAssignListener listener) {
        this.listener = listener;
    }

    public MostRecyclerView recyclerView;
    public AssignAdapter adapter;
    public LinearLayout waitingView;
    /**
     * The same list instance is given to the adapter and is rewritten in place on each
     * setDriverData call.
     */
    public final ArrayList<VehiclesInfo> drivers = new ArrayList<>();
    public final Context context;

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.include_car_intercity_assign, this, true);
        recyclerView = (MostRecyclerView) findViewById(R.id.intercity_assign_recycler);
        waitingView = (LinearLayout) findViewById(R.id.intercity_assign_waiting);
        LinearLayoutManager manager = new LinearLayoutManager(this.context);
        recyclerView.setLayoutManager(manager);
        adapter = new AssignAdapter(this.context, drivers);
        adapter.setOnItemChildClickListener(new GoRefundListener(4, this));
        recyclerView.addOnItemTouchListener(new ConcatUtil(this));
        recyclerView.setAdapter(adapter);
        BaseLibUtil.setCustomBold((TextView) findViewById(R.id.intercity_assign_title));
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setDriverData(List<VehiclesInfo> items, OrderStatus2 orderState, String type, String driverUser) {
        waitingView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        drivers.clear();
        // When driverUser is non-empty and contains an underscore, markOtherLine is called on each
        // item before it is added, which changes the caller's objects themselves. For example,
        // "a_b" marks every item, while "ab" or an empty string adds the items unchanged.
        if(!TextUtil.isEmptyString(driverUser)&&driverUser.contains("_")){
            for (int i = 0; i < items.size(); i++) {
                items.get(i).markOtherLine();
                drivers.add(items.get(i));
            }
        }else {
            drivers.addAll(items);
        }
        // The adapter receives whether the order is COMPLETE, the type string, and whether more
        // than one vehicle is assigned: two items in a COMPLETE order give (true, type, true).
        adapter.setConfig(orderState == OrderStatus2.COMPLETE,type,items.size()>1);
        adapter.notifyDataSetChanged();
    }

    public void setWaiting() {
        // The drivers list is not cleared here, so a later setDriverData call refills it and
        // brings the list back.
        recyclerView.setVisibility(View.GONE);
        waitingView.setVisibility(View.VISIBLE);
    }
}
