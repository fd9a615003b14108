/*
 * Point list for picking a spot on the map page, with a confirm button below it. pointItems is the
 * one list the adapter reads, and setList refills it in place. A tap on an item, or a direct call
 * to setChoicePoint, checks only that item, refreshes the list and scrolls to it. Only taps are
 * forwarded to the OnChoiceListener.
 */
package com.caltevan.client.car.intercity.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.adapter.AddressPointAdapter;
import com.caltevan.client.widget.MaxHeightRecyclerView;
import com.caltevan.lib.inter.OnChoiceListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import entity.LineAreaResult;

/**
 * 网约车站点列表
 */
public class IntercityMapPoint extends LinearLayout {

    public TextView ensureButton;

    public AddressPointAdapter addressAdapter;

    public MaxHeightRecyclerView recyclerView;

    /**
     * Shared with the adapter and never reassigned. Changes are made in place, followed by a
     * notify call.
     */
    public final ArrayList<LineAreaResult.AreaPoint> pointItems = new ArrayList<>();

    public IntercityMapPoint(Context context) {
        super(context);
        initView(context);
    }

    public IntercityMapPoint(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    // START PUBLIC: INIT VIEW
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_car_intercity_map_point, this, true);

        recyclerView = findViewById(R.id.intercity_point_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        ensureButton = findViewById(R.id.intercity_point_ensure);

        // Runs after the recyclerView lookup, because the adapter and the touch listener are
        // attached to it.
        setAddressAdapter();
    }

    // START PUBLIC: SET DATA
    @SuppressLint("NotifyDataSetChanged")
    public IntercityMapPoint setList(List<LineAreaResult.AreaPoint> list){
        // Clearing and adding keeps the adapter's reference valid. A null list throws at addAll.
        pointItems.clear();
        pointItems.addAll(list);
        addressAdapter.notifyDataSetChanged();
        return this;
    }

    public void setAddressAdapter () {
        // Item taps are caught by a touch listener on the RecyclerView rather than by the adapter.
        addressAdapter = new AddressPointAdapter(pointItems);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                setChoicePoint(position);
                // only a tap tells the page; the page's own selection (locateAndSelect) calls setChoicePoint back
                if (choiceListener != null) {
                    choiceListener.onChoice(position);
                }
            }
        });
        recyclerView.setAdapter(addressAdapter);
    }

    /**
     * @param position 选择的列表位置
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setChoicePoint(int position) {
        // Only the item at position is checked, and the list then scrolls to it. For example,
        // position 0 checks the first item and scrolls to the top. A position outside the list
        // unchecks every item.
        for (int i = 0; i < pointItems.size(); i++) {
            pointItems.get(i).setChecked(position == i);
        }
        addressAdapter.notifyDataSetChanged();

        recyclerView.scrollToPosition(position);

    }

    public void setEnsureClick(View.OnClickListener listener) {
        ensureButton.setOnClickListener(listener);
    }

    public IntercityMapPoint setEnsureText (String name) {
        ensureButton.setText(name);
        return this;
    }

    // START INTERFACE
    public OnChoiceListener choiceListener;
    /**
     * Returns this so the listener can be chained with setList and setEnsureText.
     */
    public IntercityMapPoint setOnChoiceListener(OnChoiceListener listener) {
        this.choiceListener = listener;
        return this;
    }
}
