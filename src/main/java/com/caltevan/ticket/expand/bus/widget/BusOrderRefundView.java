/*
 * Order-detail card for errand-refund amounts. The header label toggles a two-row list.
 * `setPriceInfo` refills that list with the refund amount and the errand service fee. The refund
 * row is titled as expected or actual depending on whether any ticket has been refunded back. The
 * fee row carries a "(已退款)" marker when the order flags the fee as returned. Rows go into the list
 * shared with `BusOrderRefundAdapter`, which is then notified.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.data.enums.YesNo;
import com.caltevan.lib.bean.PriceDetailBean;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo;
import com.caltevan.ticket.expand.bus.adapter.BusOrderRefundAdapter;

import java.util.ArrayList;

/**
 * 汽车订单详情退款信息
 */
public class BusOrderRefundView extends RelativeLayout {

    public Context context;
    public TextLabel amountLabel;

    public LinearLayout detailLayout;

    public MostRecyclerView refundRecycler;

    public BusOrderRefundAdapter refundAdapter;

    /**
     * Shared with the adapter and always holds exactly two rows after `setPriceInfo`.
     */
    public final ArrayList refundItems = new ArrayList();

    /**
     * Starts collapsed; the amount label toggles it.
     */
    public boolean detailExpanded = false;

    public BusOrderRefundView(Context context) {
        super(context);
        initView(context);
    }

    public BusOrderRefundView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BusOrderRefundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(@NonNull Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_bus_detail_refund,this,true);
        amountLabel = findViewById(R.id.bus_order_refund_amount);
        refundRecycler = findViewById(R.id.bus_order_refund_recycle);
        detailLayout = findViewById(R.id.bus_order_refund_detail);
        updateDetailVisibility();
        refundRecycler.setLayoutManager(new LinearLayoutManager(context));
        refundAdapter = new BusOrderRefundAdapter(refundItems);
        refundRecycler.setAdapter(refundAdapter);
        refundRecycler.setNestedScrollingEnabled(false);

        amountLabel.setOnClickListener(v -> {
            detailExpanded = !detailExpanded;
            updateDetailVisibility();
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setPriceInfo(BusOrderDetailInfo orderDetailInfo) {
        refundItems.clear();
        // The default title says "expected"; it switches to "actual" once the order reports a
        // backed ticket.
        String title = "预计退款金额";
        if (orderDetailInfo.hasBackedTicket()){
            title = "实际退款金额";
        }
        // The amount is formatted with `TextUtil.subZeroAndDot` and prefixed with "¥".
        String price = TextUtil.subZeroAndDot(orderDetailInfo.getErrandRefundRefundAmount());
        refundItems.add(new PriceDetailBean(title,"¥" + price,""));
        String fwPrice = TextUtil.subZeroAndDot(orderDetailInfo.getErrandRefundServiceAmount());
        // Compares the order's flag with `YesNo.TRUE`'s value; `equals` is called on the flag, so
        // a null flag throws `NullPointerException`.
        boolean isBack = orderDetailInfo.getErrandRefundBackIdentify().equals(YesNo.TRUE.getValue());
        // The third column is the refund marker, or an empty string when the fee has not been
        // returned.
        refundItems.add(new PriceDetailBean("跑腿服务费","¥"+fwPrice,isBack?"(已退款)":""));
        refundAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the detail list with an "up" icon when expanded, and hides it with a "down" icon
     * otherwise.
     */
    public final void updateDetailVisibility() {
        if (detailExpanded){
            amountLabel.setNextIcon(getResources().getString(R.string.icon_up));
            detailLayout.setVisibility(VISIBLE);
        } else {
            amountLabel.setNextIcon(getResources().getString(R.string.icon_down));
            detailLayout.setVisibility(GONE);
        }
    }



}
