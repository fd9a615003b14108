/*
 * Lists a hire order's tickets in a RecyclerView. setHireData builds activeTickets with refunded
 * tickets moved to the end. It then fills displayTickets, the list the adapter was built on, with
 * either all tickets or copies of the first two. Clicking the more control replaces those with the
 * full list. Both lists are final and changed only in place, followed by notifyDataSetChanged, so
 * the adapter keeps seeing the same list.
 */
package com.caltevan.client.car.hire.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.client.car.hire.HireOrderDetail;
import com.caltevan.client.car.intercity.adapter.HireOrderCarAdapter;
import com.caltevan.client.data.entity.car.TicketInfo;
import com.caltevan.client.util.RxViewUtils;

import route.RefundState;

import java.util.ArrayList;
import java.util.List;

/**
 * Ticket list of a hire order. When there are more than two tickets and
 * HireOrderDetail.mAlive is false, it shows two and a "more" control.
 */
public class OrderHire extends LinearLayout {
    public final ArrayList<TicketInfo> activeTickets = new ArrayList<>();
    /**
     * Same instance as the adapter's data from initViews on, so it must never be reassigned.
     */
    public final ArrayList<TicketInfo> displayTickets = new ArrayList<>();
    public RecyclerView recyclerView;
    public HireOrderCarAdapter adapter;
    public FrameLayout moreLayout;

    public OrderHire(Context context) {
        super(context);
        initViews(context);
    }

    public OrderHire(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void initViews(Context context){
        LayoutInflater.from(context).inflate(R.layout.include_car_intercity_hire, this, true);
        recyclerView = findViewById(R.id.intercity_order_hire_recycler);
        recyclerView.setNestedScrollingEnabled(false);
        moreLayout = findViewById(R.id.intercity_order_hire_more);
        // Replaces the two copies with the original ticket objects from activeTickets and hides
        // the control.
        RxViewUtils.clicks(moreLayout, o -> {
            // 展开全部车票
            displayTickets.clear();
            displayTickets.addAll(activeTickets);
            moreLayout.setVisibility(GONE);
            adapter.notifyDataSetChanged();
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HireOrderCarAdapter(context,
                displayTickets);
        recyclerView.setAdapter(adapter);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setHireData(List<TicketInfo> tickets){
        // Both are cleared first, so null tickets leave an empty list and a hidden more control.
        activeTickets.clear();
        displayTickets.clear();
        if(tickets != null){
            List<TicketInfo> list = new ArrayList<>();
            List<TicketInfo> refuded = new ArrayList<>();
            // Stable split: [R1, A, R2, B], where R marks refunded tickets, becomes [A, B, R1,
            // R2].
            for (TicketInfo ticket:tickets) {
                if(ticket.isTicketState(RefundState.REFUNDED)){
                    refuded.add(ticket);
                }else{
                    list.add(ticket);
                }
            }
            activeTickets.addAll(list);
            activeTickets.addAll(refuded);
        }
        // With two or fewer tickets, or once HireOrderDetail.mAlive is set, everything is
        // shown and the control is hidden.
        if(activeTickets.size() > 2 && !HireOrderDetail.mAlive){
            // In the collapsed state the adapter gets copies of the first two tickets, not the
            // objects kept in activeTickets.
            displayTickets.add(activeTickets.get(0).copy());
            displayTickets.add(activeTickets.get(1).copy());
            moreLayout.setVisibility(VISIBLE);
        }else {
            displayTickets.addAll(activeTickets);
            moreLayout.setVisibility(GONE);
        }
        adapter.notifyDataSetChanged();
    }
}
