/*
 * Shows a notice banner for an online car order and picks its title and tip text from the order
 * detail. It also keeps carpool data (passenger tail number, sentBySelf) and the driver's
 * left-time text. setOrderDetail and setLeftTime both rerun setNotifyTip, which takes exactly one
 * branch in priority order: reserved pick-up order, redispatch, waiting for pickup, driver arrived
 * or timed out, hidden, then the carpool tip. setCarpoolData calls updateCarpoolTip directly,
 * whatever the order state.
 */
package com.caltevan.client.car.online.widget;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltevan.base.util.log.LogF;
import com.caltevan.car.client.R;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;

import route.DispatchState;
import route.OnlineType;
import route.OrderState;


public class TakeNotify extends FrameLayout {

    public TextView tipText;
    public TextView titleText;
    public TextView timeText;
    public RelativeLayout notifyLayout;

    public String tailNumber = "";
    public boolean sentBySelf = false;
    public OrderDetailResult orderDetail;
    public String leftTime = "";

    public Context context;

    /**
     * This constructor inflates nothing and leaves context and all views null. Only the
     * two-argument constructor sets up the layout.
     */
    public TakeNotify(Context context) {
        super(context);
    }

    public TakeNotify(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_car_notify_view, this, true);
        tipText = findViewById(R.id.widget_car_notify_text);
        titleText = findViewById(R.id.widget_car_notify_title);
        timeText = findViewById(R.id.widget_car_notify_time);
        notifyLayout = findViewById(R.id.widget_car_notify_layout);
        // The starting call uses an empty tail number, so notifyLayout stays hidden until
        // setNotifyTip shows it.
        setCarpoolData("", false);
    }

    /**
     * Joins whole hours and leftover minutes as bare numbers and drops seconds. For example, 5400
     * gives hours 1 and minute 30, so "130". 1800 gives "30", and 59 gives an empty string.
     */
    public static String secondToTime(long mSeconds) {
        String resultStr = "";
        String minuteStr = "";
        long hours = mSeconds / 3600;
        long minute = mSeconds % 3600 / 60;
        if (hours != 0) {
            resultStr = hours + "";
        }
        if (minute != 0) {
            minuteStr = minute + "";
        }
        return resultStr + minuteStr;
    }

    public final void updateCarpoolTip() {
        LogF.w("ONLINE_LOG_SYNCHRO", "是否送的是自己:" + sentBySelf);
        // An empty tail number hides the whole notice. Otherwise the time and tip become visible,
        // and the tip text depends on who is being dropped off.
        if (!TextUtil.isEmptyString(tailNumber)) {
            timeText.setVisibility(VISIBLE);
            tipText.setVisibility(VISIBLE);
            titleText.setText("已找到拼友，享受一口价优惠");
            if (sentBySelf) {
                timeText.setText(TextUtil.isEmptyString(leftTime) ? "" : leftTime + "");
                tipText.setText("司机正在送您去目的地");
            } else {
                timeText.setText(TextUtil.isEmptyString(leftTime) ? "" : leftTime + "");
                String text = "司机正在送尾号" + tailNumber + "";
                // The tail number is highlighted in blue within the sentence.
                SpannableString spanString = TextUtil.getSpannableString(context, text, tailNumber,
                        R.color.blue_3);
                tipText.setText(spanString);
            }
        } else {
            notifyLayout.setVisibility(GONE);
        }
    }

    public void setCarpoolData(String tailNumber, boolean sentBySelf) {
        this.tailNumber = tailNumber;
        this.sentBySelf = sentBySelf;
        updateCarpoolTip();
    }

    public void setLeftTime(String mLeftTime) {
        // Null is ignored and the earlier left time is kept. The notice is still refreshed.
        if (mLeftTime != null) {
            this.leftTime = mLeftTime;
        }
        setNotifyTip();
    }

    public void setNotifyTip() {
        // Until an order detail is set nothing changes, so setLeftTime called earlier only stores
        // the time.
        if (orderDetail == null) {
            return;
        }
        OrderState mOrderState = orderDetail.getOrderState();
        boolean isCarpool = orderDetail.isCarpool();
        // The notice is shown and the time hidden up front. Some branches below hide the notice
        // again.
        notifyLayout.setVisibility(VISIBLE);
        timeText.setVisibility(GONE);
        boolean isWaitDriverStatus = OnlineHelper.isWaitPickUpState(mOrderState, orderDetail.isReservation());  //等待接驾的状态
        boolean isWaitMatch = orderDetail.isDispatchState(DispatchState.REDISPATCHING);   //重新智能派单
        // True while the order is being redispatched, or once it has been redispatched and is
        // still waiting for pickup.
        boolean isRedispatch = (isWaitDriverStatus && orderDetail.isDispatchState(DispatchState.REDISPATCHED)) || orderDetail.isDispatchState(DispatchState.REDISPATCHING);
        if (orderDetail.isReservation() && orderDetail.isOrderState(OrderState.PICK_UP)) {
            String text = "";
            String receiveTime = orderDetail.getDepartureTime() == null ? "" : orderDetail.getDepartureTime();
            // The departure time is reformatted by DateUtil from the "yyyy-MM-dd HH:mm:ss" form. A
            // missing time is passed as an empty string.
            text += DateUtil.getDateTime(receiveTime, "yyyy-MM-dd HH:mm:ss", "") + "";
            titleText.setText(text);
            if (!TextUtil.isEmptyString(orderDetail.getShowDriverMinutes())) {
                tipText.setVisibility(VISIBLE);
                // The value is read as minutes and turned into seconds for secondToTime. For
                // example, "90" gives 5400 seconds and "130". A value that is not numeric makes
                // parseInt throw NumberFormatException.
                int leftTimeSecond = Integer.parseInt(orderDetail.getShowDriverMinutes());
                String lastTime = secondToTime(leftTimeSecond * 60L);
                text = lastTime + "可看到司机位置。取消订单可能需要付违约金，详见取消规则";
                tipText.setText(text);
            } else {
                tipText.setVisibility(GONE);
            }
        } else if (isRedispatch) {
            String mTitle;
            // A new driver already assigned gets one title, and a search still in progress gets
            // the other.
            if (orderDetail.isDispatchState(DispatchState.REDISPATCHED)) {
                mTitle = "原司机暂时无法服务，平台已更换新司机接驾";
            } else {
                mTitle = "原司机暂时无法服务，正在为您寻找新的司机...";
            }
            titleText.setText(mTitle);
            if (orderDetail.isRelayOrder()) {
                tipText.setVisibility(VISIBLE);
                tipText.setText("周围车少，司机离您最近，即将完成上一单来接您");
            } else {
                tipText.setVisibility(GONE);
            }
        } else if (isWaitDriverStatus || isWaitMatch) {
            // A relay order returns early with the tip visible but empty.
            if (orderDetail.isRelayOrder()) {  //接力单
                titleText.setText("此单为接力单，司机即将完成上一单立即接您");
                tipText.setVisibility(VISIBLE);
                tipText.setText("");
                return;
            }
            // The stored left time goes in front of the message. If it is empty, only the fixed
            // message shows.
            String text = leftTime + "";
            text += "出发，请您提前到上车点等候";
            titleText.setText(text);
            tipText.setVisibility(GONE);
        } else if (mOrderState == OrderState.PRE_DRIVER || mOrderState == OrderState.VEHICLE_TIMEOUT) {
            titleText.setText("司机已到达上车点，您可以随时联系司机");
            if (isCarpool) {
                tipText.setVisibility(VISIBLE);
                String text = "该行程司机可能会组客拼车，拼车成功将享受优惠";
                // Offline orders get a different carpool message.
                if (orderDetail.isOnlineType(OnlineType.OFFLINE)) {
                    text = "该行程司机可能会组客拼车，可与司机协商车费优惠";
                }
                tipText.setText(text);
            } else {
                tipText.setVisibility(GONE);
            }
        } else if (!isCarpool || mOrderState == OrderState.ARRIVE) {
            notifyLayout.setVisibility(GONE);
        } else { //拼车
            // Any remaining carpool order shows the stored tail-number tip, which may also hide
            // the notice if no tail number has been set.
            updateCarpoolTip();
        }
    }

    public void setOrderDetail(OrderDetailResult mOrderDetail) {
        orderDetail = mOrderDetail;
        setNotifyTip();
    }
}
