/*
 * Shows a one-line scrolling status banner for a train order and, for a BOOK_SUCCEED order, a live
 * payment countdown. setDetailData cancels any running countdown, hides the banner and
 * ticket-number line, then either starts the countdown or picks a message and colours for the
 * status. The countdown is a Runnable first posted at the front of timeOverHandler's queue, which
 * then reposts itself every second on handler, sharing remainingSeconds, minutes and seconds with
 * showCountdown. When the count runs out it shows an expiry message and notifies an
 * OnTimeOverListener.
 */
package com.caltevan.ticket.expand.train.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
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
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainOrder;

public class TrainOrderTip extends LinearLayout {

    public TextView stateTipView, ticketNumView;
    public Context context;
    public TrainOrder orderData;
    /**
     * Split of remainingSeconds that showCountdown prints; recomputed before each render.
     */
    public long minutes, seconds;
    /**
     * Default of 18 minutes; setDetailData overwrites it for a BOOK_SUCCEED order before the
     * countdown starts.
     */
    public long remainingSeconds = 18 * 60;
    public OnTimeOverListener timeOverListener;
    public MyHandler handler, timeOverHandler;
    /**
     * The single task instance posted to both handlers; set to null once the count reaches zero.
     */
    public CountdownTask countdownTask = new CountdownTask();

    @SuppressLint("SetTextI18n")
    public void setDetailData(TrainOrder orderData, boolean isChanged) {
        // Cancelled first so binding a new order doesn't leave an earlier chain decrementing the
        // shared counter.
        cancelThread();
        this.orderData = orderData;
        ticketNumView.setVisibility(GONE);
        stateTipView.setVisibility(GONE);
        GrabOrderStatus state = orderData.getOrderState();
        if (state == GrabOrderStatus.BOOK_SUCCEED) {
            showTip(R.color.blue_3, R.color.bg_blue, "");
            // Time between the pay limit and the order's current time, used as seconds: e.g. 605
            // gives 10 minutes and 5 seconds.
            remainingSeconds = DateUtil.getSectionTime(this.orderData.getPayLimitTime(), this.orderData.getNowTime());
            minutes = remainingSeconds / 60;
            seconds = remainingSeconds % 60;
            showCountdown();
            // The first tick runs ahead of other queued messages; each tick then schedules the
            // next one itself.
            timeOverHandler.postAtFrontOfQueue(countdownTask);
        } else {
            String msg = "";
            int text = R.color.blue_3, bg = R.color.bg_blue;
            if (state == GrabOrderStatus.BOOKING) {
                msg = getResources().getString(R.string.booking_for_wait);
            } else if (state == GrabOrderStatus.TICKET_EXPORTING) {
                text = R.color.blue_3;
                bg = R.color.bg_blue;
                msg = getResources().getString(R.string.pay_succeed_to_export);
            } else if (state == GrabOrderStatus.TICKET_EXPORTED) {//已出票
                // An exported order also shows the pick-up number and returns early because it has
                // already shown its tip.
                msg = getResources().getString(R.string.export_succeed_take_ticket);
                text = R.color.blue_3;
                bg = R.color.bg_blue;
                showTip(text, bg, msg);
                ticketNumView.setVisibility(VISIBLE);
                String num = orderData.getTicketNo();
                ticketNumView.setText(getResources().getString(R.string.take_ticket_number) + ": " + num);
                return;
            } else if (state == GrabOrderStatus.CANCELED) {//已取消
                // A cancelled order's message depends on its refund state; an unrecognised refund
                // state returns with no banner, and the cancellation messages use orange instead
                // of blue.
                GrabRefundStatus refund = orderData.getRefundState();
                if (refund == GrabRefundStatus.BOOK_FAILED) {
                    // Booking failures append the order's fail reason, with a different prefix for
                    // a change.
                    msg = (isChanged ? "改签占座失败，" : "占座失败，") + orderData.getFailReason();
                } else if (refund == GrabRefundStatus.TICKET_EXPORT_FAILED) {
                    ToastUtil.showShortToast(context, getResources().getString(R.string.export_fail));
                    msg = getResources().getString(R.string.export_fail_back) + " \u00a5"
                            + orderData.getPrice() + getResources().getString(R.string.export_fail_back_time);
                } else if (refund == GrabRefundStatus.GRAB_FAILED) {
                    msg = getResources().getString(R.string.export_fail_back) + " \u00a5"
                            + orderData.getPrice() + getResources().getString(R.string.export_fail_back_time);
                } else {
                    return;
                }
                text = R.color.orange_3;
                bg = R.color.bg_orange;
            } else {
                // Any other status leaves both views hidden.
                return;
            }
            showTip(text, bg, msg);
        }
    }

    /**
     * 初始化视图数据
     *
     * @param context context
     */
    public final void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_train_order_tip, this, true);
        // The countdown's first run goes to timeOverHandler and every later run to handler, which
        // is why cancelThread clears both.
        handler = new MyHandler(context);
        timeOverHandler = new MyHandler(context);
        stateTipView = findViewById(R.id.train_order_state_tip);
        ticketNumView = findViewById(R.id.train_order_ticket_num);
        setTextMarquee(stateTipView);
    }

    /**
     * A TextView marquee scrolls only while it is single-line and selected or focused, hence the
     * extra flags.
     */
    public void setTextMarquee(TextView textView) {
        if (textView != null) {
            textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            textView.setSingleLine(true);
            textView.setSelected(true);
            textView.setFocusable(true);
            textView.setFocusableInTouchMode(true);
        }
    }

    /**
     * 显示提示信息
     *
     * @param text 文字颜色
     * @param bg   背景颜色
     * @param msg  提示文字
     */
    public final void showTip(int text, int bg, String msg) {
        stateTipView.setVisibility(VISIBLE);
        stateTipView.setBackgroundColor(ContextCompat.getColor(context, bg));
        stateTipView.setTextColor(ContextCompat.getColor(context, text));
        stateTipView.setText(msg);
    }

    /**
     * Always uses orange colours, overriding whatever showTip set, and highlights the time in
     * blue: the span starts after the 8-character fixed prefix and ends before the closing text,
     * e.g. with 10 and 5 it colours just "10分5秒".
     */
    public final void showCountdown() {
        stateTipView.setVisibility(VISIBLE);
        stateTipView.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_orange));
        stateTipView.setTextColor(ContextCompat.getColor(context, R.color.orange_3));
        String msg = "占座成功，需要在" + minutes + "分" + seconds + "秒内完成支付";
        SpannableStringBuilder spannable = new SpannableStringBuilder(msg);
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_3));
        spannable.setSpan(span, 8, msg.indexOf("内完成支付"), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        stateTipView.setText(spannable);
    }

    /**
     * Removes pending ticks from both handlers; does nothing once countdownTask has been cleared
     * at expiry.
     */
    public void cancelThread() {
        if (timeOverHandler != null && countdownTask != null) {
            timeOverHandler.removeCallbacks(countdownTask);
            // the countdown reposts itself on the other handler
            handler.removeCallbacks(countdownTask);
        }
    }

    /**
     * 每秒刷新支付倒计时
     */
    class CountdownTask implements Runnable {
        @Override
        public final void run() {
            // The next tick is scheduled before rendering, and the decrement at the end runs in
            // both branches, so a count of 61 shows 1 min 1 s and leaves 60 for the next tick.
            if (remainingSeconds > 0) {
                handler.postDelayed(countdownTask, 1000);
                minutes = remainingSeconds / 60;
                seconds = remainingSeconds % 60;
                showCountdown();
            } else {
                // At zero the chain stops because no further post is made; clearing the field also
                // makes later cancelThread calls skip removal.
                timeOverHandler.removeCallbacks(countdownTask);
                countdownTask = null;
                stateTipView.setText("订单已失效，请重新购票！");
                if (timeOverListener != null) {
                    timeOverListener.timeOver();
                }
            }
            remainingSeconds--;
        }
    }


    public void setOnTimeOverListener(OnTimeOverListener timeOverListener) {
        this.timeOverListener = timeOverListener;
    }

    public interface OnTimeOverListener {
        void timeOver();
    }

    public TrainOrderTip(Context context) {
        super(context);
        init(context);
    }

    public TrainOrderTip(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
}
