/*
 * A full-screen popup that lets the user pick tickets to refund. The constructor reorders the
 * given tickets so that refundable ones come first and binds them to a list adapter with a touch
 * listener. It also wires the left and right buttons to handlers that hold this popup, and adds an
 * optional clickable refund tip. The reordered tickets are kept in the tickets field, which is the
 * list the adapter receives.
 */
package com.caltevan.client.car.intercity.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.adapter.HireRefundCheckAdapter;
import com.caltevan.client.car.intercity.adapter.QuickRefundCheckAdapter;
import com.caltevan.client.data.entity.car.TicketInfo;
import com.caltevan.lib.util.TextUtil;

import route.RefundState;

import java.util.ArrayList;
import java.util.List;

import callback.RefundLeftClick;
import handler.RefundRightClick;
import touch.HireRefundTouchListener;
import touch.QuickRefundTouchListener;

public final class RefundCheckPopup extends PopupWindow {
    public static final int DEFAULT_VALUE = 0;
    public final View contentView;
    public final Activity activity;
    public final String refundTip;
    public final boolean allowRefund;
    public final boolean hireMode;
    public RecyclerView recyclerView;
    public QuickRefundCheckAdapter quickAdapter;
    public HireRefundCheckAdapter hireAdapter;
    /**
     * Holds this popup's reordered copy of the tickets; the constructor parameter of the same name
     * is the caller's list and is not changed.
     */
    public final ArrayList<TicketInfo> tickets = new ArrayList<>();
    public final ArrayList<TicketInfo> pendingTickets = new ArrayList<>();

    public interface OnLeftListener {
        void onEnsure(List<TicketInfo> items);
        void onCall(String phone);
    }

    public OnLeftListener listener;

    @SuppressLint("InflateParams")
    public RefundCheckPopup(final Activity activity, List<TicketInfo> tickets, String refundTip) {
        // Both dimensions are MATCH_PARENT because the content is inflated with no parent to size
        // it.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentView = activity.getLayoutInflater().inflate(R.layout.popup_car_intercity_refund_check, null);
        setContentView(contentView);
        this.activity = activity;
        this.hireMode = true;
        this.refundTip = refundTip;
        this.tickets.clear();
        allowRefund = true;
        //将可退的票放置前面
        List<TicketInfo> canItems = new ArrayList<>();
        List<TicketInfo> disables = new ArrayList<>();
        // The loop reads the constructor parameter, not the field. REFUNDED tickets move to the
        // end and all others stay in front, with each group keeping its original order: [A
        // refunded, B, C refunded, D] becomes [B, D, A, C].
        for (TicketInfo item : tickets) {
            if (item.isTicketState(RefundState.REFUNDED)) {
                disables.add(item);
            } else {
                canItems.add(item);
            }
        }
        this.tickets.addAll(canItems);
        this.tickets.addAll(disables);
        setOutsideTouchable(true);
        TextView titleText = (TextView) contentView.findViewById(R.id.intercity_refund_title);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.intercity_refund_recycler);
        TextView rightText = (TextView) contentView.findViewById(R.id.intercity_refund_right);
        TextView leftText = (TextView) contentView.findViewById(R.id.intercity_refund_left);
        TextView tip = (TextView) contentView.findViewById(R.id.intercity_refund_tip);
        if (hireMode) {
            // Tickets are shown one per row in a vertical list, and item touches go to a listener
            // that is given this popup.
            titleText.setText("请选择需要退票的车辆");
            LinearLayoutManager manager = new LinearLayoutManager(this.activity);
            recyclerView.setLayoutManager(manager);
            hireAdapter = new HireRefundCheckAdapter(this.activity, this.tickets);
            recyclerView.addOnItemTouchListener(new HireRefundTouchListener(this));
            recyclerView.setAdapter(hireAdapter);
        } else {
            GridLayoutManager manager = new GridLayoutManager(this.activity, 2);
            recyclerView.setLayoutManager(manager);
            quickAdapter = new QuickRefundCheckAdapter(this.tickets);
            recyclerView.addOnItemTouchListener(new QuickRefundTouchListener(this));
            recyclerView.setAdapter(quickAdapter);
        }
        // Both button handlers are created with this popup; the left one also receives the
        // activity.
        rightText.setOnClickListener(new RefundRightClick(this, 1));
        leftText.setOnClickListener(new RefundLeftClick(1,this,activity));
        if (!TextUtil.isEmptyString(this.refundTip)) {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            // Unlike the waitlist popup, the key has no ":\n" suffix, so the tip continues on the
            // same line. The span covers only the tip text: a 6-character key with a 10-character
            // tip gives the span [6, 16).
            String key = activity.getString(R.string.amount_return_seven_day);
            stringBuilder.append(key);
            stringBuilder.append(this.refundTip);
            RefundTipClickSpan clickableSpan = new RefundTipClickSpan(this, activity);
            stringBuilder.setSpan(clickableSpan, key.length(), key.length() + this.refundTip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is what lets the TextView deliver taps to the RefundTipClickSpan.
            tip.setText(stringBuilder);
            tip.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // Clipping is disabled so the window may extend past the screen bounds.
        setClippingEnabled(false);
    }
}
