/*
 * Hosts an OnlineResetPoint panel, a no-service bar and a location button, and forwards taps on
 * the start row, the location icon and the bottom button to the OnClickPoint listener. The confirm
 * tap reads the out-of-range tip's current visibility, so setOutside must run before the user
 * confirms for the reported flag to be right. setStartHint and setStartText both rewrite the start
 * line and switch the no-service bar on or off, while setStartText also counts its calls to clear
 * the button text once.
 */
package com.caltevan.client.car.online.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.client.util.RxViewUtils;

/**
 * 修改上车地址布局
 */
public class OnlineResetAddressView extends LinearLayout {

    /**
     * 修改上车点布局、起点显示、提示
     */
    public OnlineResetPoint resetPoint;
    public LinearLayout noService;
    public TextView noServiceTipText;

    public Activity activity;
    public boolean started = false;
    public int startTextCount = 0;
    public OnClickPoint pointListener;

    public interface OnClickPoint {
        void onSearch(int type);
        void onLocation();
        void onEnsure(boolean isOutSide);
    }

    /**
     * This constructor inflates nothing and assigns no child views or listener, so only the
     * Activity constructor yields a view whose setters work.
     */
    public OnlineResetAddressView(Context context) {
        super(context);
    }

    public OnlineResetAddressView(Activity mContext, OnClickPoint listener) {
        super(mContext);
        activity = mContext;
        pointListener = listener;
        LayoutInflater.from(activity).inflate(R.layout.include_car_online_reset, this, true);

        resetPoint = findViewById(R.id.online_reset_address_view);
        noService = findViewById(R.id.online_reset_address_no);
        noServiceTipText = findViewById(R.id.online_reset_no_tip);
        resetPoint.getTipView().setText("当前上车点不在服务范围内，叫车会产生运调服务费");

        // The start row always reports the fixed search type 1 to the listener.
        RxViewUtils.clicks(resetPoint.getStartClick(),
                aVoid -> pointListener.onSearch(1));

        ImageView location = findViewById(R.id.online_reset_location);
        location.setOnClickListener(v-> pointListener.onLocation());

        // The out-of-range flag is taken from the tip's visibility at tap time, which setOutside
        // controls.
        RxViewUtils.clicks(resetPoint.getButtonView(),
                aVoid -> pointListener.onEnsure(resetPoint.getTipView().
                        getVisibility()==View.VISIBLE));
    }

    /**
     * 设置是否超出服务内
     * @param isOutSide true tip显示
     */
    public void setOutside(boolean isOutSide){
        resetPoint.getTipView().setVisibility(isOutSide?VISIBLE:GONE);
    }

    /**
     * 设置限行提示
     * @param isShow true显示
     */
    public void setShowLimitAddressTips(boolean isShow){
        resetPoint.updateStartTips("此处管控严格，当前区域仅支持推荐点上车");
        resetPoint.updateStartTipsGone(!isShow);
    }

    /**
     * 设置上车点距离
     */
    public void setStartDistance(double distance){
        resetPoint.setStartDistance(distance);
    }

    /**
     * 设置上车点提示
     */
    public void setStartHint(String text, boolean isDisableText) {
        // The hint is always drawn in the dim text colour; when isDisableText is true the same
        // text is also shown in the no-service bar.
        resetPoint.setStartHint(text, ContextCompat.getColor(activity,R.color.text_dim));
        if (isDisableText) {
            noServiceTipText.setText(text);
            noService.setVisibility(VISIBLE);
        } else {
            noService.setVisibility(GONE);
        }
    }

    /**
     * 设置上车点位置
     * @param address 位置
     */
    public void setStartText(String address) {
        // The first call only counts; the second call (count 1) sets started and clears the button
        // text once, and later calls skip this block.
        if (!started) {
            if (startTextCount > 0) {
                started = true;
                resetPoint.resetButtonText();
            }
        }
        startTextCount++;
        resetPoint.setStartAddress(address, ContextCompat.getColor(activity,R.color.text_dim));
        noService.setVisibility(GONE);
    }
}
