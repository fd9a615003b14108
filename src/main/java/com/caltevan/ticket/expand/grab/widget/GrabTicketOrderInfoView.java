/*
 * Shows a grab-ticket order's state label and a description line chosen by status. For an unpaid
 * order, setData loads the seconds left before the pay limit and starts countdownTask on the
 * view's handler. The task reposts itself every second, refreshes the description through
 * buildCountdownText, and switches both lines to an expired message when time runs out. The
 * remaining-time fields are shared by setData, the task and buildCountdownText. In-progress orders
 * highlight the destination station, and cancelled ones show a re-purchase message.
 */
package com.caltevan.ticket.expand.grab.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import enums.GrabOrderStatus;
import enums.GrabRefundStatus;

import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainOrder;

public class GrabTicketOrderInfoView extends LinearLayout {

    public TextView stateView, descView;
    /**
     * remainingSeconds is the total left; the other two hold its minute and second split, written
     * before each call to buildCountdownText.
     */
    public long remainingSeconds, remainingMinutes, remainingSecondsPart;
    public MyHandler handler;
    public Context context;
    // Ticks once per second until the payment deadline passes
    public Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // The task reposts before refreshing, and the decrement at the end runs on both paths.
            // Starting from 2, it shows 0分2秒, then 0分1秒, then shows the expired text once the
            // value reaches 0.
            if (remainingSeconds > 0) {
                handler.postDelayed(countdownTask, 1000);
                remainingMinutes = remainingSeconds / 60;
                remainingSecondsPart = remainingSeconds % 60;
                descView.setText(buildCountdownText());
            } else {
                // Removes pending posts and drops the task reference, which ends this chain of
                // ticks.
                handler.removeCallbacks(countdownTask);
                countdownTask = null;
                stateView.setText("已过期");
                descView.setText("超出支付期限，请重新购买");
            }
            remainingSeconds--;
        }
    };

    /**
     * Builds the payment prompt and colours only the minutes-and-seconds part, located with
     * indexOf. For example, 2 minutes and 5 seconds give 2分5秒, spanning indexes 2 to 6 after the
     * two-character prefix.
     */
    public final SpannableStringBuilder buildCountdownText() {
        String content = "请在"+remainingMinutes +"分"+ remainingSecondsPart +"秒内完成支付，支付完成后立即为您抢票";
        String searchText = remainingMinutes + "分" + remainingSecondsPart + "秒";
        int startSearch = content.indexOf(searchText);
        int endSearch = startSearch + searchText.length();
        SpannableStringBuilder span = new SpannableStringBuilder(content);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.ticket_train_grab_pay_limit)), startSearch, endSearch, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return span;
    }

    public void setData(TrainOrder trainOrder) {
        stateView.setText(trainOrder.getOrderStatus().getName());
        if (trainOrder.getOrderStatus() == GrabOrderStatus.GRAB_UNPAY) {
            // The time left to the pay limit, in seconds. For example, 125 gives 2 minutes and 5 seconds.
            long sectionTime = DateUtil.getSectionTime(trainOrder.getPayLimitTime(), trainOrder.getNowTime());
            remainingSeconds = sectionTime;
            remainingMinutes = sectionTime / 60;
            remainingSecondsPart = sectionTime % 60;
            // Shows the starting time at once, before the first tick runs.
            descView.setText(buildCountdownText());
            // Cancels any running countdown first, so repeated setData calls do not stack two
            // chains of ticks on the handler.
            handler.removeCallbacks(countdownTask);
            // Runs the first tick ahead of other queued messages instead of after a one-second
            // wait.
            handler.postAtFrontOfQueue(countdownTask);
        } else if (trainOrder.getOrderStatus() == GrabOrderStatus.GRAB_DOING) {
            // The destination follows a six-character prefix, so a station named Shanghai is
            // coloured from index 6 to 14.
            String content = "将为您抢票至" + trainOrder.getToStation();
            String searchText = trainOrder.getToStation();
            int startSearch = content.indexOf(searchText);
            int endSearch = startSearch + searchText.length();
            SpannableStringBuilder span = new SpannableStringBuilder(content);
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.ticket_train_grab_pay_limit)), startSearch, endSearch, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            descView.setText(span);
        } else if (trainOrder.getRefundStatus() == GrabRefundStatus.GRAB_CANCELED || trainOrder.getOrderStatus() == GrabOrderStatus.CANCELED) {
            descView.setText("抢票已取消，可重新购买");
        }
    }

    public GrabTicketOrderInfoView(Context context) {
        super(context);
        initView(context);
    }

    public GrabTicketOrderInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GrabTicketOrderInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor routes here, so the handler and both text views exist before any setData
     * call.
     */
    public final void initView(Context context) {
        this.context = context;
        handler = new MyHandler(context);
        LayoutInflater.from(context).inflate(R.layout.widget_grab_ticket_order_info, this, true);
        stateView = findViewById(R.id.grab_ticket_order_state);
        descView = findViewById(R.id.grab_ticket_order_desc);
    }

    /**
     * Sets both lines directly without stopping a running countdown, which overwrites the
     * description on its next tick.
     */
    public void setText(String state, String desc) {
        stateView.setText(state);
        descView.setText(desc);
    }
}
