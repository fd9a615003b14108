/*
 * Renders the status header of a ticket order: icon, state title, a notice line, a cancel button,
 * a ticket-code button and a barcode area. setPayState branches on the order state and schedule
 * type to fill these views. For an unpaid order it starts a one-second countdown Runnable on a
 * main-thread Handler until the payment deadline. When the deadline passes it switches the header
 * to the overtime look and calls back into the hosting OrderDetail activity. The attach and detach
 * hooks stop the countdown while the view is off screen and restart it on reattach. isTimeOut is
 * exposed through getPreNoticeHide.
 */
package com.caltevan.ticket.ui.widget.view;

import android.content.Context;
import android.os.Handler;
import androidx.core.content.ContextCompat;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.TicketOrderDetailResult;
import com.caltevan.ticket.data.enums.OrderState;
import com.caltevan.ticket.data.enums.ScheduleType;
import com.caltevan.ticket.ui.ticket.OrderDetail;
import com.caltevan.ticket.util.DateUtil;
import com.caltevan.ticket.util.TextUtil;

import java.util.List;

public class OrderDetailStateView extends LinearLayout {

    private ImageView iconView;
    private TextView stateText;

    private TextView noticeText;
    private TextView cancelOrderView;
    private TextView codeShowView;

    private RelativeLayout payStateLayout;
    private LinearLayout barCodeView;


    public OrderDetailStateView(Context context) {
        super(context);
        initView(context);
    }

    public OrderDetailStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderDetailStateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Created in initView with the no-argument constructor, so it posts to the looper of the
     * thread that builds the view, normally the UI thread.
     */
    private Handler handler;
    /**
     * Set to the remainder of remainingSeconds modulo 60, but only this field holds it; the notice
     * text is built from remainingSeconds.
     */
    private int seconds;
    private int remainingSeconds = 1080; // 18分钟 = 1080秒
    private boolean isTimeOut = false;
    /**
     * True while an unpaid-order countdown should be running. onAttachedToWindow uses it to decide
     * whether to restart the task.
     */
    private boolean countdownActive = false;

    /**
     * The hosting context. It is cast to OrderDetail when the order times out, so this view must
     * live inside that activity or those calls throw ClassCastException.
     */
    private Context context;

    /**
     * Reports whether this view has put the order into the timed-out state, either at load time or
     * when the countdown ended.
     */
    public boolean getPreNoticeHide() {
        return isTimeOut;
    }

    private void initView(Context context) {
        this.context = context;
        handler = new Handler();
        LayoutInflater.from(context).inflate(R.layout.widget_order_pay_state, this, true);
        iconView = (ImageView) findViewById(R.id.order_detail_state_icon);
        stateText = (TextView) findViewById(R.id.order_detail_state_text);
        noticeText = (TextView) findViewById(R.id.order_detail_state_notice);

        payStateLayout = (RelativeLayout) findViewById(R.id.layout_order_detail_pay_state);
        cancelOrderView = (TextView) findViewById(R.id.order_detail_unpay_cancel);
        barCodeView = (LinearLayout) findViewById(R.id.order_detail_bar_code);
        codeShowView = (TextView) findViewById(R.id.order_detail_state_show);
    }

    /**
     * Exposes the button that is shown only when an order has more than one ticket code, so the
     * host can attach its click handling.
     */
    public TextView getCodeClickView() {
        return codeShowView;
    }

    public void setCancelOrderVisiable(int visiable) {
        cancelOrderView.setVisibility(visiable);
    }

    /**
     * Call again whenever new order data arrives. It first cancels any running countdown and hides
     * the cancel button, so a refresh never leaves two ticks running.
     */
    public void setPayState(TicketOrderDetailResult.TicketOrderDetailModel data) {
        handler.removeCallbacks(countdownTask);
        countdownActive = false;
        cancelOrderView.setVisibility(GONE);
        OrderState state = data.getOrderState();
        String name;
        // Pre-sale (SHIFT_BST) orders use the state's pre-sale label instead of its normal name.
        if (data.getScheduleType() == ScheduleType.SHIFT_BST) {
            name = state.getPreName();
        } else {
            name = state.getName();
        }
        if (state == OrderState.UNPAY) {
            iconView.setImageResource(R.mipmap.order_state_uppay);
            stateText.setText(name);
            // Seconds left to pay are the expiry time minus the server time, both from
            // DateUtil.getDateTime. The cast applies to the millisecond difference before dividing
            // by 1000. For example, a 1,080,000 ms gap gives 1080 seconds, and 1,500 ms gives 1.
            remainingSeconds = (int) (DateUtil.getDateTime(data.getExpireTime()) - DateUtil.getDateTime(data.getServerTime())) / 1000;
            // An already expired or zero deadline skips the countdown. It shows the overtime
            // state, tells the activity's payView that payment has timed out, and sets isTimeOut.
            if (remainingSeconds <= 0) {
                iconView.setImageResource(R.mipmap.order_state_faild);
                stateText.setText(R.string.overtime);
                noticeText.setText(R.string.order_pay_overtime);
                cancelOrderView.setVisibility(GONE);
                ((OrderDetail) context).payView.setTimeOut();
                isTimeOut = true;
            } else {
                // A deadline still ahead shows the formatted remaining time straight away and lets
                // the user cancel the order.
                noticeText.setText(Html.fromHtml(DateUtil.getText(remainingSeconds)));
                cancelOrderView.setVisibility(VISIBLE);
                if (remainingSeconds > 0) {
                    seconds = remainingSeconds % 60;
                    handler.removeCallbacks(countdownTask);
                    // Posting at the front of the queue makes the first tick run before other
                    // pending work. That tick re-schedules itself every second.
                    handler.postAtFrontOfQueue(countdownTask);
                    countdownActive = true;
                }
            }
        } else if (state == OrderState.SELL_SUCCEED) {
            iconView.setImageResource(R.mipmap.order_state_pay_success);
            stateText.setText(name);
            // Both successful states fill the notice or the code button from the ticket codes
            // through showTicketCodes.
            List<TicketOrderDetailResult.TicketCodeModel> codes = data.getTicketCodes();
            showTicketCodes(codes);
        } else if (state == OrderState.CANCEL_PRE_SALE) {
            iconView.setImageResource(R.mipmap.order_state_refund);
            // Refund-like states recolour the header background and both texts. No other branch
            // resets these colours.
            payStateLayout.setBackgroundResource(R.color.order_detail_back);
            stateText.setTextColor(ContextCompat.getColor(context, R.color.order_detail_back_state));
            noticeText.setTextColor(ContextCompat.getColor(context, R.color.order_detail_back_state));
            stateText.setText(name);
            noticeText.setText(R.string.refund_will_back);
        } else if (state == OrderState.CLOSED) {
            // For a closed order, only pre-sale orders get the refund colours; others show the
            // failed icon with the default colours.
            if (data.getScheduleType() == ScheduleType.SHIFT_BST) {
                payStateLayout.setBackgroundResource(R.color.order_detail_back);
                iconView.setImageResource(R.mipmap.order_state_refund);
                stateText.setTextColor(ContextCompat.getColor(context, R.color.order_detail_back_state));
                noticeText.setTextColor(ContextCompat.getColor(context, R.color.order_detail_back_state));
            } else {
                iconView.setImageResource(R.mipmap.order_state_faild);
            }
            stateText.setText(name);
            noticeText.setText(R.string.refund_will_back);
        } else if (state == OrderState.COMPLETED) {
            iconView.setImageResource(R.mipmap.order_state_pay_success);
            stateText.setText(name);
            List<TicketOrderDetailResult.TicketCodeModel> codes = data.getTicketCodes();
            showTicketCodes(codes);
        } else if (state == OrderState.BACK) {
            iconView.setImageResource(R.mipmap.order_state_refund);
            payStateLayout.setBackgroundResource(R.color.order_detail_back);
            stateText.setTextColor(ContextCompat.getColor(context, R.color.order_detail_back_state));
            noticeText.setTextColor(ContextCompat.getColor(context, R.color.order_detail_back_state));
            // The refunded state uses this fixed title rather than the name chosen above.
            stateText.setText("退票成功");
            noticeText.setText(R.string.refund_will_back);
        } else if (state == OrderState.ALREADY_PAY) {
            if (data.getScheduleType() == ScheduleType.SHIFT_BST) {
                iconView.setImageResource(R.mipmap.order_state_pay_success);
                stateText.setText(name);
                noticeText.setVisibility(VISIBLE);
                codeShowView.setVisibility(GONE);
                // The pre-sale date is reformatted from yyyy-MM-dd to month and day. That date
                // substring is then coloured text_orange_time inside the sentence.
                String date = "" + DateUtil.getDateTime(data.getPreSaleDate(), "yyyy-MM-dd", "MM月dd日");
                SpannableStringBuilder builder = TextUtil.getSpannableTextColor("车站预计 " + date + " 售票，开售后优先购票", date, ContextCompat.getColor(context, R.color.text_orange_time));
                noticeText.setText(builder);
            } else {
                iconView.setImageResource(R.mipmap.order_state_pay_success);
                stateText.setText(name);
                noticeText.setText("正在预订汽车票，请稍后再来查看预定结果");
            }
        } else if (state == OrderState.REVOKE) {
            // A revoked order is shown exactly like an expired unpaid one and also marks the
            // activity's pay view as timed out.
            iconView.setImageResource(R.mipmap.order_state_faild);
            stateText.setText(R.string.overtime);
            noticeText.setText(R.string.order_pay_overtime);
            cancelOrderView.setVisibility(GONE);
            ((OrderDetail) context).payView.setTimeOut();
            isTimeOut = true;
        }

        // Runs for every state: the barcode area follows the order's e-ticket flag.
        barCodeView.setVisibility(data.isShowETicket() ? VISIBLE : GONE);

    }

    /**
     * With exactly one code, the notice shows that code directly. With several, the notice is
     * hidden and the code button is shown instead. With a null or empty list, a fixed pickup
     * instruction is shown.
     */
    private void showTicketCodes(List<TicketOrderDetailResult.TicketCodeModel> codes) {
        if (codes != null && codes.size() > 0) {
            if (codes.size() == 1) {
                noticeText.setVisibility(VISIBLE);
                codeShowView.setVisibility(GONE);
                noticeText.setText(codes.get(0).getShowCode());
            } else if (codes.size() > 1) {
                noticeText.setVisibility(GONE);
                codeShowView.setVisibility(VISIBLE);
            }
        } else {
            noticeText.setVisibility(VISIBLE);
            codeShowView.setVisibility(GONE);
            noticeText.setText("请使用有效身份证件前往车站自助机或窗口取票");
        }
    }

    public TextView getCancelOrder() {
        return cancelOrderView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes a countdown that was paused on detach. remainingSeconds does not advance while
        // detached, so the count resumes from the value it had.
        if (countdownActive) {
            handler.removeCallbacks(countdownTask);
            handler.post(countdownTask);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops ticks while the view is off screen, so the Runnable does not keep posting itself.
        handler.removeCallbacks(countdownTask);
        super.onDetachedFromWindow();
    }


    /**
     * Each tick re-posts itself one second later, renders the remaining time, then decrements. For
     * example, starting at 3, it shows 3, 2 and 1. The fourth run sees 0 and switches to the
     * timeout branch.
     */
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (remainingSeconds > 0) {
                // Re-posting happens before the UI update, so the one-second cadence continues
                // even if rendering is slow.
                handler.postDelayed(countdownTask, 1000);
                seconds = remainingSeconds % 60;
                if (seconds <= 0) {
                    seconds = 59;
                }
                noticeText.setText(Html.fromHtml(DateUtil.getText(remainingSeconds)));
                remainingSeconds--;
            } else {
                // On expiry it removes further ticks, clears countdownActive and notifies the
                // activity in order: payView.setTimeOut, setChange(true), then setHintNotice. It
                // then shows the overtime header.
                handler.removeCallbacks(countdownTask);
                countdownActive = false;
                ((OrderDetail) context).payView.setTimeOut();
                ((OrderDetail) context).setChange(true);
                ((OrderDetail) context).setHintNotice();
                isTimeOut = true;

                iconView.setImageResource(R.mipmap.order_state_faild);
                stateText.setText(R.string.overtime);
                noticeText.setText(R.string.order_pay_overtime);
                cancelOrderView.setVisibility(GONE);
            }
        }
    };

    public LinearLayout getBarCodeView() {
        return barCodeView;
    }
}
