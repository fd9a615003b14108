/*
 * Confirmation panel that shows an order's price, address, distance and duration, and forwards its
 * two buttons to an OnOldEnsureListener. initViews must run first, since it creates the handler
 * and looks up the views that setOrderDetail fills. When the order waits for confirmation,
 * setOrderDetail starts a countdown that posts itself to the handler once per second and writes
 * the remaining seconds into the right button. The countdown shares the static seconds field and
 * the destroyed flag with onDestroy, which removes pending callbacks and stops the loop.
 */
package com.caltevan.client.car.helpold.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.util.CarTextUtil;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.TextUtil;

import route.ConfirmState;

import java.util.ArrayList;

/**
 * Built only from code with an Activity, so the XML-inflation constructors are not provided.
 */
@SuppressLint("ViewConstructor")
public class OldConfirmView extends LinearLayout {

    /**
     * Static, so every instance shares this value; setOrderDetail overwrites it with the order's
     * confirm seconds.
     */
    public static int seconds = 10; //倒计时秒数

    public MyHandler handler;

    public Activity activity;

    public OnOldEnsureListener listener;

    public TextView errorClickView, rightClickView;
    public TextView priceText, addressText, leftAddressText;

    /**
     * Checked at the start of each tick so that the loop stops once onDestroy has run.
     */
    public boolean destroyed = false;

    public OldConfirmView(Activity activity, OnOldEnsureListener listener) {
        super(activity);
        this.listener = listener;
        initViews(activity);
    }

    public OldConfirmView(Activity activity) {
        super(activity);
        initViews(activity);
    }

    @SuppressLint("DefaultLocale, ResourceAsColor")
    public final void initViews(Activity context) {
        activity = context;
        handler = new MyHandler(activity);

        LayoutInflater.from(activity).inflate(R.layout.include_car_help_old_confirm, this, true);
        priceText = findViewById(R.id.help_old_ensure_price);
        addressText = findViewById(R.id.help_old_ensure_address);
        leftAddressText = findViewById(R.id.help_old_ensure_address_left);
        errorClickView = findViewById(R.id.help_old_ensure_error_click);
        rightClickView = findViewById(R.id.help_old_ensure_right_click);
        RxViewUtils.clicks(errorClickView,
                v -> listener.onError());
        RxViewUtils.clicks(rightClickView,
                v -> listener.onRight());
    }


    public void setOrderDetail(OrderDetailResult orderDetail) {
        // Cancels any countdown left from an earlier order, so two loops never tick on the same
        // field.
        onDestroy();
        priceText.setText(TextUtil.subZeroAndDot(orderDetail.getPrice()));
        addressText.setText(orderDetail.getAddress());
        // Divided by 1000 as a double before formatting, e.g. 2500 becomes 2.5.
        String distance = TextUtil.subZeroAndDot(orderDetail.getDistance() / 1000d);
        String time = CarTextUtil.formatMinutes(orderDetail.getDuration());
        String totalStr = "";
        // Collects the substrings that getSpannableStrings colours with blue_text_8 inside
        // totalStr.
        ArrayList<String> list = new ArrayList<>();
        totalStr = totalStr + distance;
        list.add(distance);
        totalStr = totalStr + "" + time;
        list.add(time);
        totalStr = totalStr + "";
        SpannableString spannableString = TextUtil.getSpannableStrings(
                activity, totalStr, list, R.color.blue_text_8);
        leftAddressText.setText(spannableString);

        if (orderDetail.isConfirmState(ConfirmState.WAIT_CONFIRM)) {
            seconds = orderDetail.getConfirmSeconds();
            // Must be reset here because the onDestroy call at the top of this method set it to
            // true.
            destroyed = false;
            handler.postDelayed(countdownTask, 1000);
        } else {
            onDestroy();
        }
    }

    public final Runnable countdownTask = new Runnable() {
        @SuppressLint("DefaultLocale")
        @Override
        public final void run() {
            if (destroyed) {
                return;
            }
            // Decrements before checking; with 3 confirm seconds the button shows 2, then 1, and
            // on reaching 0 the loop stops without updating the text.
            seconds--;
            if (seconds <= 0) {
                onDestroy();
            } else {
                String leftText = "" + seconds + "";
                rightClickView.setText(leftText);
                handler.postDelayed(countdownTask, 1000);
            }
        }
    };

    /**
     * handler is created in initViews, so after construction this check always passes.
     */
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacks(countdownTask);
            destroyed = true;
        }
    }

    public interface OnOldEnsureListener {
        void onError();

        void onRight();
    }

}
