/*
 * Order-detail card for bus passengers. `initView` binds the labels, wires the expand/collapse
 * toggle and the order-number copy button, and attaches an adapter to the shared `passengers`
 * list. `setPassengerInfo` then refills that list from an order, marks children who share an ID
 * card with an adult or carry ticket, and fills the masked phone, order number and creation time.
 * Because the adapter holds the same list object, the list is mutated in place and then
 * `notifyDataSetChanged` is called rather than being replaced.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.util.SystemUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.bus.BusDetailInfo;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo;
import com.caltevan.ticket.expand.bus.adapter.BusDetailPassengerAdapter;
import com.caltevan.ticket.util.RxViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 汽车订单详情乘车人信息
 */
public class BusOrderPassengerView extends RelativeLayout {

    public Context context;
    public TextLabel timeLabel;

    public TextLabel infoLabel;

    public TextLabel phoneLabel;

    public TextView orderNumView;

    public TextView orderNumCopyView;

    public LinearLayout detailLayout;
    public MostRecyclerView passengerRecycler;

    public BusDetailPassengerAdapter passengerAdapter;
    /**
     * Same list instance given to `BusDetailPassengerAdapter`; reassigning it would detach the
     * adapter, so it is cleared and refilled instead.
     */
    public final ArrayList passengers = new ArrayList();

    /**
     * Read by the copy click handler at click time. It is null until `setPassengerInfo` runs.
     */
    public String orderNumber;
    /**
     * Starts true, so the detail section is shown expanded until the info label is tapped.
     */
    public boolean detailExpanded = true;

    public BusOrderPassengerView(Context context) {
        super(context);
        initView(context);
    }

    public BusOrderPassengerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BusOrderPassengerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_bus_detail_passenger,this,true);
        passengerRecycler = findViewById(R.id.bus_order_passenger_recycler);
        phoneLabel = findViewById(R.id.bus_order_passenger_phone);
        orderNumView = findViewById(R.id.bus_order_num);
        orderNumCopyView = findViewById(R.id.bus_order_num_copy);
        timeLabel = findViewById(R.id.bus_order_passenger_time);
        infoLabel = findViewById(R.id.bus_order_passenger_info);
        detailLayout = findViewById(R.id.bus_order_passenger_detail);
        // Applies the initial expanded state before any click, so the icon and visibility match
        // `detailExpanded`.
        updateDetailVisibility();
        infoLabel.setOnClickListener(v -> {
            detailExpanded = !detailExpanded;
            updateDetailVisibility();
        });

        RxViewUtils.clicks(orderNumCopyView,o -> SystemUtil.copyToClipBoard(context,orderNumber));
        passengerRecycler.setLayoutManager(new LinearLayoutManager(context));
        passengerAdapter = new BusDetailPassengerAdapter(passengers);
        passengerRecycler.setAdapter(passengerAdapter);
        passengerRecycler.setNestedScrollingEnabled(false);

    }

    /**
     * Keeps the arrow icon and the detail section's visibility in step: "up" when the section is
     * visible, "down" when it is gone.
     */
    public final void updateDetailVisibility() {
        if (detailExpanded){
            infoLabel.setNextIcon(getResources().getString(R.string.icon_up));
            detailLayout.setVisibility(VISIBLE);
        } else {
            infoLabel.setNextIcon(getResources().getString(R.string.icon_down));
            detailLayout.setVisibility(GONE);
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    public void setPassengerInfo(BusOrderDetailInfo orderDetailInfo) {
        // A null ticket list leaves the previous passengers and header texts untouched.
        if (orderDetailInfo.getTicketDetails() == null){
            return;
        }
        passengers.clear();
        List<BusDetailInfo> detalInfos = orderDetailInfo.getTicketDetails();
        // Maps ID card to ticket for every non-child entry; if two such entries share a card, the
        // later one wins.
        Map<String, BusDetailInfo> adultInfos = new HashMap<>(detalInfos.size());
        for (int i = 0; i < detalInfos.size(); i++) {
            if (detalInfos.get(i).getTicketType() != PassengerType.CHILD){
                adultInfos.put(detalInfos.get(i).getIdCard(),detalInfos.get(i));
            }
            // Resets the flag first, so a ticket reused from an earlier call does not keep a stale
            // true.
            detalInfos.get(i).setUsedAdultCard(false);
            passengers.add(detalInfos.get(i));
        }
        // A second pass is needed because a child may appear before the adult with the same card.
        // For example, a child with card X followed by an adult with card X is only matched once
        // the whole map exists; the child then gets `usedAdultCard` true.
        for (int i = 0; i < passengers.size(); i++) {
            BusDetailInfo info = (BusDetailInfo) passengers.get(i);
            if (info.getTicketType() == PassengerType.CHILD && adultInfos.get(((BusDetailInfo) passengers.get(i)).getIdCard()) != null){
                info.setUsedAdultCard(true);
            }
        }

        passengerAdapter.notifyDataSetChanged();
        // The contact phone is shown only in the form produced by `TextUtil.getSecretPhone`.
        phoneLabel.setRightText(TextUtil.getSecretPhone(orderDetailInfo.getContactPhone()));
        orderNumber = orderDetailInfo.getOrderNo();
        orderNumView.setText(orderNumber);
        timeLabel.setRightText(orderDetailInfo.getCreateTime());
    }


}
