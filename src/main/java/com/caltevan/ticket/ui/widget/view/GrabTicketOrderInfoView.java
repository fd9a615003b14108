/*
 * Shows the state and description of a grab-ticket order and, while the order awaits payment,
 * counts down the payment window once per second. setData picks the description from the order
 * state. For an unpaid order it seeds remainingSeconds and starts countdownTask, which reposts
 * itself each second and redraws the text from minutes and seconds. On reaching zero the task
 * marks the order expired and calls back into the hosting GrabTicketOrderDetail.
 * onDetachedFromWindow clears the handler's queue so the countdown stops with the view.
 */
package com.caltevan.ticket.ui.widget.view;

import android.content.Context;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.train.TrainOrderDetail;
import com.caltevan.ticket.data.enums.TrainOrderState;
import com.caltevan.ticket.data.enums.TrainTicketState;
import com.caltevan.ticket.ui.train.GrabTicketOrderDetail;
import com.caltevan.ticket.util.DateUtil;

public class GrabTicketOrderInfoView extends LinearLayout {
    private Context context;
    private TextView stateView,descView;
    /**
     * Created without a Looper argument, so it posts to the thread that constructs the view.
     */
    private Handler handler = new Handler();
    private long minutes,seconds,remainingSeconds;

    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // The next run is scheduled first, one second out. With 125 seconds left, this run
            // shows 2分5秒 and the decrement below leaves 124 for the next run.
            if (remainingSeconds > 0) {
                handler.postDelayed(countdownTask, 1000);
                minutes = remainingSeconds / 60;
                seconds = remainingSeconds % 60;
                descView.setText(buildPayLimitText());
            }else if(remainingSeconds<=0){//超出支付期限
                // Stops the countdown, shows the expired text and then tells the host. The cast
                // requires the view's context to be a GrabTicketOrderDetail.
                handler.removeCallbacks(countdownTask);
                countdownTask = null;
                stateView.setText("已过期");
                descView.setText("超出支付期限，请重新购买");
                 ((GrabTicketOrderDetail)context).showTimeExpire();
            }
            // The decrement comes after the display, so each run shows the value that was current
            // when it started.
            remainingSeconds--;
        }
    };

    public GrabTicketOrderInfoView(Context context) {
        super(context);
        init(context);
    }

    public GrabTicketOrderInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GrabTicketOrderInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context c) {
        context = c;
        LayoutInflater.from(context).inflate(R.layout.widget_grab_ticket_order_info, this, true);
        stateView = (TextView) findViewById(R.id.grab_ticket_order_state);
        descView = (TextView) findViewById(R.id.grab_ticket_order_desc);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Passing null removes every pending callback and message, so the countdown no longer
        // updates views or calls the host after detach.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    public void setText(String content,String desc){
        stateView.setText(content);
        descView.setText(desc);
    }

    //设置信息
    public void setData(TrainOrderDetail detail) {
        stateView.setText(detail.getState().getName());
        if(detail.getState()== TrainOrderState.GRAB_UNPAY){
            // Seconds left until expiry, as DateUtil derives it from the order's expire time and
            // current time.
            remainingSeconds = DateUtil.getSectionTime(detail.getExpireTime(),detail.getCurrentTime());
            minutes = remainingSeconds/60;
            seconds = remainingSeconds%60;
            // The text is shown at once. Removing any queued run before posting at the front keeps
            // a repeated setData call from starting two countdowns. The first run shows this same
            // value before it decrements.
            descView.setText(buildPayLimitText());
            handler.removeCallbacks(countdownTask);
            handler.postAtFrontOfQueue(countdownTask);
        }else if(detail.getState()== TrainOrderState.GRAB_DOING){
            // A grab in progress shows its closing time. Canceled orders, judged by either state
            // field, get a fixed message, and any other state leaves descView unchanged.
            descView.setText(buildGrabLimitText(detail.getGrabCloseTime()));
        }else if(detail.getStateEx()== TrainTicketState.GRAB_CANCELED
                ||detail.getState()== TrainOrderState.CANCELED){
            descView.setText("抢票已取消，可重新购买");
        }
    }

    //抢票状态
    private SpannableStringBuilder buildGrabLimitText(String time) {
        String content = "将为您抢票至"+time;
        // Only the time is colored: the span runs from its first index in the text to its end.
        // SPAN_EXCLUSIVE_INCLUSIVE also colors text appended at that end.
        int start = content.indexOf(time);
        int len = (time.length()+start);
        SpannableStringBuilder s = new SpannableStringBuilder(content);
        s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.train_grab_pay_limit)),
                start,len, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return s;
    }

    //待支付时间倒计时
    private SpannableStringBuilder buildPayLimitText() {
        String payDesc = "请在"+minutes + "分" + seconds + "秒" +
                "内完成支付，支付完成后立即为您抢票";
        String time = minutes+"分"+seconds+"秒";
        // The prefix holds no digits, so indexOf finds the time right after it; for 2 minutes 5
        // seconds the span covers 2分5秒.
        int start = payDesc.indexOf(time);
        int len = (time.length()+start);
        SpannableStringBuilder s = new SpannableStringBuilder(payDesc);
        s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.train_grab_pay_limit)),
                start,len, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return s;
    }
}
