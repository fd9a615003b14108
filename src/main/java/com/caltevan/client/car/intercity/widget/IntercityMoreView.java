/*
 * Shows a titled list of extra order items for a line, capped at the data's show count, with a
 * button that reports the line key to a listener. Construction inflates the layout and binds one
 * adapter to the items list. setMoreData then clears and refills that same list and notifies the
 * adapter, so the adapter is never replaced. The button callback reads moreKey at click time, so
 * it reports the key from the latest setMoreData call, or an empty string before the first call.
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
import com.caltevan.client.car.intercity.adapter.MoreViewAdapter;
import com.caltevan.client.data.entity.car.IntercityPriceList;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.layout.MostRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class IntercityMoreView extends LinearLayout {

    public IntercityMoreView(Context context) {
        super(context);
        initView(context);
    }

    public IntercityMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MoreViewAdapter adapter;
    /**
     * The same list instance is handed to the adapter in initView and is refilled in place by
     * setMoreData, never reassigned.
     */
    public final ArrayList<IntercityPriceList.MoreOrderItem> items = new ArrayList<>();
    public MostRecyclerView recyclerView;
    public TextView nextView;
    public TextView titleView;
    public String moreKey = "";

    public interface OnMoreListener {
        void onMore(String lineKey);

        void toShift(String videoKey, IntercityPriceList.MoreOrderItem item);
    }

    public OnMoreListener listener;

    public void setOnMoreListener(OnMoreListener listener) {
        this.listener = listener;
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_car_intercity_more_view, this, true);
        recyclerView = (MostRecyclerView) findViewById(R.id.intercity_more_line_recycler);
        nextView = (TextView) findViewById(R.id.intercity_more_line_next);
        titleView = (TextView) findViewById(R.id.intercity_more_line_title);
        RxViewUtils.clicks(nextView, view ->{
            if (listener != null) {
                // moreKey is read when the tap happens rather than captured here, so later
                // setMoreData calls change what is reported.
                listener.onMore(moreKey);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        adapter = new MoreViewAdapter(context, items);
        // Item taps are handled by a touch listener that receives this whole view, not by the
        // adapter.
        recyclerView.addOnItemTouchListener(new MoreItemTouchListener(this));
        recyclerView.setAdapter(adapter);
        // With nested scrolling disabled, the list moves with an enclosing scrolling parent
        // instead of scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setMoreData(IntercityPriceList data) {
        moreKey = data.getLineKey();
        // The button is hidden when a result has hideMore set, and shown again for data without it.
        if (data.isHideMore()) {
            nextView.setVisibility(View.GONE);
        } else {
            nextView.setVisibility(View.VISIBLE);
        }
        items.clear();
        titleView.setText(data.getTitle());
        List<IntercityPriceList.MoreOrderItem> list = data.getItems();
        // A null or empty item list leaves the rows empty. Otherwise only the first min(size,
        // showCount) items are copied: five items with a show count of 3 give three rows, and a
        // show count of 0 or less gives none.
        if (list != null && list.size() != 0) {
            int count = Math.min(data.getItems().size(), data.getShowCount());
            for (int i = 0; i < count; i++) {
                items.add(list.get(i));
            }
        }
        adapter.notifyDataSetChanged();
    }
}
