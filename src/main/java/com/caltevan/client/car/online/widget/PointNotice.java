/*
 * Shows either a card for the user's running order or a rotating strip of notice titles, and
 * runningOrder decides which one is shown. While an order is set, setNoticeList is ignored, notice
 * taps do nothing and the notice strip stays hidden with its timer stopped. setHideOrder clears
 * the order and brings back the notices stored earlier. Taps on the order button and the notice
 * strip are passed to the NoticeListener, and setRunningOrderDetail can later replace the order
 * description text.
 */
package com.caltevan.client.car.online.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.caltevan.base.data.global.NoticeInfo;
import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.online.OnlineOrderInfo;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.layout.TextSwitcherView;

import route.OrderStatus;
import route.OrderTypeTag;

import java.util.ArrayList;
import java.util.List;

public class PointNotice extends LinearLayout {

    //layout
    public final Context context;
    //订单
    public ConstraintLayout orderLayout;
    public FrameLayout topBackground;
    public LinearLayout locationWarnLayout;
    public TextView orderTipText;
    public TextView orderStateText;
    public TextView orderDescText;
    public TextView orderButton;
    //公告
    public LinearLayout noticeLayout;
    public TextSwitcherView noticeSwitcher;
    /**
     * Holds the notices from the last accepted setNoticeList call, in the same order as the titles
     * given to noticeSwitcher, so the switcher's current index can be mapped back to a NoticeInfo.
     */
    public final ArrayList<NoticeInfo> noticeList = new ArrayList<>();
    //外部传入
    public NoticeListener noticeListener;
    /**
     * Non-null while the order card is shown; it blocks notice updates and notice taps.
     */
    public OnlineOrderInfo runningOrder;

    public PointNotice(Context context) {
        super(context);
        this.context = context;
        initViews(context);
    }

    public PointNotice(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
    }

    /**
     * Inflates with attachToRoot true, so the found views are children of this layout. Both
     * constructors call it, and every setter depends on the fields it assigns.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_car_point_notice, this, true);
        orderLayout = findViewById(R.id.map_point_address_order_layout);
        topBackground = findViewById(R.id.map_point_address_top_bg);
        locationWarnLayout = findViewById(R.id.map_point_address_location_warn);
        orderTipText = findViewById(R.id.map_point_address_order_tip);
        orderStateText = findViewById(R.id.map_point_address_order_state);
        orderDescText = findViewById(R.id.map_point_address_order_dec);
        noticeLayout = findViewById(R.id.map_point_address_notice_layout);
        orderButton = findViewById(R.id.map_point_address_order_button);
        // The tap is forwarded only when an order is shown and a listener is set; otherwise it is
        // dropped.
        RxViewUtils.clicks(orderButton, o -> {
            if(runningOrder != null && noticeListener != null) {
                noticeListener.onOrderClick(runningOrder);
            }
        });
        noticeSwitcher = findViewById(R.id.map_point_address_notice_text);
        RxViewUtils.clicks(noticeLayout, v -> {
            // Notice taps count only when no order is shown. The index check keeps get() inside
            // the list: with 3 notices and the switcher at index 2, onNotice receives
            // noticeList.get(2).
            if(runningOrder == null
                    && noticeList.size() > 0) {
                int index = noticeSwitcher.getCurrentIndex();
                if(index >= 0
                        && index < noticeList.size()) {
                    if(noticeListener != null) {
                        noticeListener.onNotice(noticeList.get(index));
                    }
                }
            }
        });
    }

    /**
     * @param isOrange true-橙色背景并显示定位提示，false-白色背景并隐藏定位提示
     */
    public void setBgRes(boolean isOrange) {
        topBackground.setBackgroundResource(isOrange ? R.drawable.car_shape_orange_top_16
                : R.drawable.car_shape_white_top_16);
        locationWarnLayout.setVisibility(isOrange ? View.VISIBLE : View.GONE);
    }

    /**
     * Stopping the timer as well as hiding the strip keeps the switcher from rotating while it is
     * hidden; the null checks let this run even if the views were not found.
     */
    public void setHideNotice() {
        if(noticeLayout != null) {
            noticeLayout.setVisibility(View.GONE);
        }
        if(noticeSwitcher != null) {
            noticeSwitcher.stopTimer();
        }
    }

    /**
     * Clearing runningOrder first lets later setNoticeList calls through again. The notice strip
     * comes back only if a list was stored before the order appeared.
     */
    public void setHideOrder() {
        runningOrder = null;
        orderLayout.setVisibility(View.GONE);
        if(noticeList.size() > 0) {
            noticeLayout.setVisibility(View.VISIBLE);
            noticeSwitcher.startTimer();
        }
    }

    /**
     * Returns at once while an order is shown, so a list passed then is not stored and noticeList
     * keeps its previous contents.
     */
    public void setNoticeList(List<NoticeInfo> noticeList) {
        if (runningOrder != null) {
            return;
        }

        // Clearing before the empty check means a null or empty input also drops the old notices
        // and hides the strip.
        this.noticeList.clear();

        if (noticeList == null
                || noticeList.size() == 0) {
            this.noticeLayout.setVisibility(GONE);
            return;
        }

        noticeLayout.setVisibility(VISIBLE);
        this.noticeList.addAll(noticeList);

        // Titles are copied index by index, so text i in the switcher belongs to noticeList entry
        // i.
        ArrayList<String> textList = new ArrayList<>();
        for (int i = 0; i < noticeList.size(); i++) {
            textList.add(noticeList.get(i).getTitle());
        }

        noticeSwitcher.setTextList(textList);
        // One notice is shown without rotation; with two or more, the timer cycles through them.
        if(textList.size() > 1) {
            noticeSwitcher.startTimer();
        }
    }

    public void setNoticeListener(NoticeListener listener) {
        this.noticeListener = listener;
    }

    public void setNoticeViewBgRes(int resId){
        noticeLayout.setBackgroundResource(resId);
    }

    public void setNoticeViewNextIcon(boolean isShowNext){
        noticeSwitcher.setShowNextIcon(isShowNext);
    }

    public void setNoticeViewTextColor(int color){
        noticeSwitcher.setTextColor(color);
    }

    public void setOrderViewBgRes(int resId){
        orderLayout.setBackgroundResource(resId);
    }

    @SuppressLint("SetTextI18n")
    public void setRunningOrder(OnlineOrderInfo info) {
        if (info == null) return;
        this.runningOrder = info;

        orderLayout.setVisibility(VISIBLE);
        setHideNotice();

        OrderTypeTag orderType = OrderTypeTag.valueOfType(info.getOrderType().getCode());
        orderTipText.setText(orderType.getName());
        orderTipText.setTextColor(ContextCompat.getColor(context, orderType.getTextColorRes()));
        orderTipText.setBackgroundResource(orderType.getBgRes());

        boolean isPay = info.getOrderStatus() == OrderStatus.SERVICE_COMPLETED;//待支付
        boolean isOrder = info.getOrderStatus() == OrderStatus.PLACED;//待接单
        String state = isPay ? "您有1个待支付订单" : "您有1个正在进行中的订单";
        orderStateText.setText(state);
        String desc = isPay ? "请您支付订单后，再进行用车服务" :
                isOrder ? "平台正在努力为您叫车，请您耐心等待" : "";
        orderDescText.setText(desc);
        String order = isPay ? "立即支付" : "查看详情";
        orderButton.setText(order);
        orderButton.setTextColor(ContextCompat.getColor(context, isPay ? R.color.orange_text_2 : R.color.blue_text_8));
        orderButton.setBackgroundResource(isPay ? R.drawable.car_shape_orange_frame_12_1 : R.drawable.car_shape_blue_frame_12_1);
    }

    @SuppressLint("SetTextI18n")
    public void setRunningOrderDetail(OrderDetailResult result){
        String tipText = result.getTipText() == null ? "" : result.getTipText();
        String workTime = result.getWorkTime() == null ? "" : result.getWorkTime();
        String typeTime = result.getTypeTime() == null ? "" : result.getTypeTime();
        String desc = result.getOrderTitle() + "   " + result.getOrderSubtitle() + "   " + workTime +
                        "·" + typeTime +tipText;

        orderDescText.setText(desc);
    }

    /**
     * onNotice comes from a tap on the notice strip; onOrderClick comes from the order button.
     */
    public interface NoticeListener {
        void onNotice(NoticeInfo info);
        void onOrderClick(OnlineOrderInfo orderInfo);
    }
}
