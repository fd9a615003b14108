/*
 * Order-detail card listing the bus order's agreement links. Click handlers for the protocol,
 * insurance and reimbursement labels are supplied by the caller through three setters.
 * `setOrderDetail` copies the ticket details into `protocolItems`, hides the insurance label, and
 * decides whether the reimbursement label is shown. The label is shown only for a completed or
 * sell-succeeded order whose departure time has already passed.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import b6.OrderStatus;

import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo;

import java.util.ArrayList;

/**
 * 汽车订单详情相关协议
 */
public class BusOrderProtocolView extends RelativeLayout {



    public TextLabel protocolLabel;

    public TextLabel insuranceLabel;

    public TextLabel reimburseLabel;

    /**
     * Refilled from the order's ticket details on each `setOrderDetail` call.
     */
    public final ArrayList protocolItems = new ArrayList();
    /**
     * Departure time in epoch milliseconds, parsed with the pattern "yyyy-MM-dd HH:mm".
     */
    public long driverTime;
    public BusOrderProtocolView(Context context) {
        super(context);
        initView(context);
    }

    public BusOrderProtocolView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BusOrderProtocolView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_bus_detail_protocol,this,true);

        protocolLabel = findViewById(R.id.bus_order_protocol_view);
        insuranceLabel = findViewById(R.id.bus_order_protocol_insurance);
        reimburseLabel = findViewById(R.id.bus_order_protocol_reimburse);
    }

    public void setOnProtocolClick(OnClickListener listener){
        protocolLabel.setOnClickListener(listener);
    }

    public void setOnInsuranceClick(OnClickListener listener){
        insuranceLabel.setOnClickListener(listener);
    }

    public void setOnReimburseClick(OnClickListener listener){
        reimburseLabel.setOnClickListener(listener);
    }


    public void setOrderDetail(BusOrderDetailInfo orderDetailInfo) {
        protocolItems.clear();
        protocolItems.addAll(orderDetailInfo.getTicketDetails());
        // The insurance label is hidden on every call, whatever the order's state.
        insuranceLabel.setVisibility(GONE);
        boolean isSuccess;
        OrderStatus orderStatus = orderDetailInfo.getOrderState();
        isSuccess = orderStatus == OrderStatus.COMPLETED || orderStatus == OrderStatus.SELL_SUCCEED;
        // 能否报销判断
        driverTime = DateUtil.getDateTime(orderDetailInfo.getDrvTime(),"yyyy-MM-dd HH:mm");
        // Strictly after departure: at the exact parsed minute the difference is zero and
        // reimbursement stays hidden.
        boolean isTime = System.currentTimeMillis() - driverTime > 0;
        reimburseLabel.setVisibility((isSuccess && isTime) ? VISIBLE : GONE);
    }


}
