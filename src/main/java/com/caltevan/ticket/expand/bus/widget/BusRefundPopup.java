/*
 * Full-screen popup explaining bus ticket refunds. Its constructor inflates the layout and binds
 * the bold price text and the recycler. It also attaches click listeners to the root and to both
 * close buttons, each built with this popup. The RefundPopupAdapter receives the refundItems list
 * itself, so the recycler's contents come from that same list object.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.adapter.RefundPopupAdapter;

import java.util.ArrayList;

import popupclick.CloseClickListener;

import popupclick.RefundRootClickListener;

import clickhandler.ClickListenerEight;

/**
 * 汽车退票说明
 */

public final class BusRefundPopup extends PopupWindow {
    /**
     * Public constant with value 0.
     */
    public static final int DEFAULT_STATE = 0;

    public final View contentView;

    public RefundPopupAdapter refundAdapter;
    public final ArrayList refundItems = new ArrayList<>();

    public MostRecyclerView recyclerView;
    public TextView priceText;

    @SuppressLint("InflateParams")
    public BusRefundPopup(Activity activity) {
        super(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated with a null parent because the popup has no parent view at construction time.
        contentView = inflater.inflate(R.layout.popup_refund_text, null);
        // setContentView is called before any findViewById, so the bindings below search this
        // inflated tree.
        setContentView(contentView);
        this.setOutsideTouchable(true);
        priceText = contentView.findViewById(R.id.refund_ticket_text_price);
        BaseLibUtil.setCustomBold(priceText);
        recyclerView = contentView.findViewById(R.id.refund_ticket_recycler);
        TextView closeLeft = contentView.findViewById(R.id.refund_ticket_left);
        TextView closeRight = contentView.findViewById(R.id.refund_ticket_right);
        contentView.findViewById(R.id.refund_ticket_root).setOnClickListener(new RefundRootClickListener(5,this));
        closeLeft.setOnClickListener(new ClickListenerEight(6,this));
        closeRight.setOnClickListener(new CloseClickListener(4,this));
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        // The adapter is created after the layout manager is set and is given the refundItems list
        // that this popup keeps.
        refundAdapter = new RefundPopupAdapter(refundItems);
        recyclerView.setAdapter(refundAdapter);
        // With clipping disabled, the MATCH_PARENT popup may extend beyond the screen bounds.
        setClippingEnabled(false);
    }

    public interface OnLeftListener {
        void onLeft();
    }

    /**
     * Public listener for the left action, assigned directly by callers.
     */
    public OnLeftListener leftListener;
}
