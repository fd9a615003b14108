/*
 * Driver panel for an accepted order that shows the driver's head image, plate, car style and
 * type, a business badge, a status line and an arrival time, and routes clicks to
 * OnOldTakeListener. setOrderDetail stores the order, fills these fields, then calls reSetState,
 * which picks visibility and status text from the order and dispatch states. callPhone reads the
 * stored order, so it depends on setOrderDetail having been called first. setLeftTime is called
 * separately and touches only the arrival text.
 */
package com.caltevan.client.car.helpold.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.TextImage;

import route.DispatchState;
import route.OrderState;

@SuppressLint("ViewConstructor")
public class OldTakeView extends LinearLayout {

    public static final int DEFAULT_VALUE = 0;

    public Activity activity;

    public OnOldTakeListener listener;

    public ImageView headImage;
    public TextView nameText, numberText, typeText, bizText;
    public TextView leftTimeText, phoneText;
    public TextImage policeButton, cancelButton;
    public LinearLayout phoneLayout;

    /**
     * Last order passed to setOrderDetail; callPhone reads it when the phone area is clicked.
     */
    public OrderDetailResult orderDetail;

    public OldTakeView(Activity activity, OnOldTakeListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        initViews(activity);
    }

    public OldTakeView(Activity activity) {
        super(activity);
        initViews(activity);
    }

    private void initViews(Activity context) {
        this.activity = context;
        LayoutInflater.from(activity).inflate(R.layout.include_car_help_old_take, this, true);
        nameText = findViewById(R.id.help_old_take_name);
        headImage = findViewById(R.id.help_old_take_head);
        numberText = findViewById(R.id.help_old_take_num);
        typeText = findViewById(R.id.help_old_take_type);
        bizText = findViewById(R.id.help_old_take_biz);
        leftTimeText = findViewById(R.id.help_old_take_dec);
        policeButton = findViewById(R.id.help_old_take_police);
        cancelButton = findViewById(R.id.help_old_take_cancel);
        phoneLayout = findViewById(R.id.help_old_take_phone_layout);
        phoneText = findViewById(R.id.help_old_take_phone_text);

        RxViewUtils.clicks(headImage,
                v -> listener.onDriver());
        //联系车主
        RxViewUtils.clicks(phoneLayout,
                v -> callPhone());
        //报警
        RxViewUtils.clicks(policeButton,
                v -> listener.onPolice());
        //取消
        RxViewUtils.clicks(cancelButton,
                v -> listener.onCancel());
    }

    /**
     * 联系车主
     */
    public void callPhone() {
        // While redispatching, the original driver has cancelled, so a one-button popup explains
        // this and the listener is not called.
        if (orderDetail.isDispatchState(DispatchState.REDISPATCHING)) {
            TextPopup popup = new TextPopup(activity);
            popup.setLayoutMode(TextPopup.TITLE_ONE_BUTTON);
            popup.setBoldTitle(ContextCompat.getColor(activity, R.color.black),
                    "原司机已取消订单");
            popup.setContentWithColor(ContextCompat.getColor(activity, R.color.black),
                    "原接单司机暂时无法服务，已取消订单，平台正在努力为您寻找新司机");
            popup.rightButton.setText(activity.getString(R.string.car_i_know));
            popup.togglePopup();
            return;
        }
        String phone;
        // Once the driver has arrived or the trip is under way the trip phone is used; in every
        // other state the pickup phone is used.
        if (orderDetail.isOrderState(OrderState.ARRIVE) || orderDetail.isOrderState(OrderState.DRIVING)) {
            phone = orderDetail.getTripPhone();
        } else {
            phone = orderDetail.getPickupPhone();
        }
        listener.onCall(phone);
    }

    public void reSetState(OrderDetailResult orderDetail) {
        String text = "";
        OrderState state = orderDetail.getOrderState();
        // canceled means a new driver is being searched for; received means a replacement driver
        // has been assigned.
        boolean canceled = orderDetail.isDispatchState(DispatchState.REDISPATCHING);
        boolean received = orderDetail.isDispatchState(DispatchState.REDISPATCHED);

        // PRE_DRIVER and VEHICLE_TIMEOUT both count as the driver waiting at the pickup point;
        // this branch is checked first, so it wins over the others.
        boolean confirm = orderDetail.isOrderState(OrderState.PRE_DRIVER) ||
                orderDetail.isOrderState(OrderState.VEHICLE_TIMEOUT);
        if (confirm) {
            nameText.setVisibility(VISIBLE);
            leftTimeText.setVisibility(GONE);
            cancelButton.setVisibility(VISIBLE);
            text = "司机已到达上车点，您可随时联系司机";
            nameText.setText(text);
        } else if (canceled || OnlineHelper.isWaitPickUpState(state, false)) {
            nameText.setVisibility(VISIBLE);
            cancelButton.setVisibility(VISIBLE);
            // The arrival time stays hidden while no driver is assigned and is shown only in the
            // waiting-for-pickup case.
            leftTimeText.setVisibility(canceled ? GONE : VISIBLE);
            if (canceled)
                text = "原司机暂时无法服务，正在为您寻找新的司机...";
            else
                text = received ? "已为您更换司机，正在赶来接您…" : "司机已接单，正在赶来接您…";
            nameText.setText(text);
        } else if (orderDetail.isOrderState(OrderState.DRIVING) || orderDetail.isOrderState(OrderState.ARRIVE)) {
            nameText.setVisibility(GONE);
            leftTimeText.setVisibility(GONE);
            cancelButton.setVisibility(GONE);
            text = "";
            phoneText.setText(text);
        }
    }

    /**
     * 设置抵达时间
     */
    public void setLeftTime(long lefTime) {
        // Zero or negative clears the text; a positive value is highlighted with orange_text_2
        // within the sentence.
        if (lefTime > 0) {
            String time = "" + lefTime;
            String leftTime = "" + time + "";
            SpannableString spannableString = TextUtil.getSpannableString(activity,
                    leftTime, time, R.color.orange_text_2);
            leftTimeText.setText(spannableString);
        } else {
            leftTimeText.setText("");
        }
    }

    public void setOrderDetail(OrderDetailResult detail) {
        this.orderDetail = detail;

        // A null head URL is replaced so the image helper always gets a string and can fall back
        // to the default head resource.
        String url = detail.getDriverHead() == null ? "" : detail.getDriverHead();
        int resourceId = R.mipmap.car_driver_head_default;
        PicassoUtil.picassoGlideRound(activity, url, resourceId, headImage);

        numberText.setText(detail.getCarNumber());

        // Null type or style is replaced so the concatenation never shows the word "null".
        String typeStr = detail.getCarType() == null ? "" : detail.getCarType();
        String styleStr = detail.getCarStyle() == null ? "" : detail.getCarStyle();
        typeText.setText(styleStr + "" + typeStr);
        bizText.setText(detail.getBizName());
        // Badge background and text colour both come from the order's bizType.
        bizText.setBackgroundResource(detail.getBizType().getBackgroundRes());
        bizText.setTextColor(ContextCompat.getColor(activity, detail.getBizType().getTextColorRes()));

        // Runs last, so the state-dependent visibility is applied after all fields are filled.
        reSetState(detail);
    }

    public interface OnOldTakeListener {
        void onCall(String phone);

        void onPolice();

        void onCancel();

        void onDriver();
    }
}
