/*
 * Inflates the reset-address widget and exposes its child views: a tappable start row, the start
 * text, a tips line, an out-of-range tip, a distance line and a bottom button. Both constructors
 * run initView, so every field is set before any setter or getter is used. Owners such as
 * OnlineResetAddressView fetch views through the getters to attach listeners and toggle
 * visibility. setStartAddress and setStartHint both write the start text and differ in
 * highlighting and the trailing arrow icon.
 */
package com.caltevan.client.car.online.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;

/**
 * 修改上车点布局、起点显示、提示
 */
public class OnlineResetPoint extends LinearLayout {

    public final Context context;

    public RelativeLayout startLayout;
    public TextView startText;
    public TextView tipsText;
    public TextView tipLayout;
    public TextView buttonText;
    public TextView distanceText;

    public OnlineResetPoint(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public OnlineResetPoint(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public final void initView(Context context) {
        // Inflated with this view as parent and attached, so the findViewById calls below search
        // the inflated children.
        LayoutInflater.from(context).inflate(R.layout.widget_car_reset_address, this, true);

        startLayout = findViewById(R.id.map_reset_address_start);
        startText = findViewById(R.id.map_reset_address_start_text);
        tipsText = findViewById(R.id.map_reset_address_start_tips);
        tipLayout = findViewById(R.id.map_reset_address_tip_layout);
        distanceText = findViewById(R.id.map_reset_address_distance);

        buttonText = findViewById(R.id.map_reset_address_click);
    }

    /**
     * 底部按钮
     */
    public TextView getButtonView() {
        return buttonText;
    }

    /**
     * 重置按钮文字
     */
    public void resetButtonText() {
        buttonText.setText("");
    }

    /**
     * 底部上车点上方点击事件
     */
    public RelativeLayout getStartClick() {
        return startLayout;
    }

    /**
     * 上车点距离
     */
    public void setStartDistance(double distance) {
        // Distances up to and including 20 show the nearby message, e.g. 20 shows it while 20.5
        // shows the value formatted by subDoubleText followed by the meters text.
        if (distance <= 20) {
            distanceText.setText("上车点在您附近，请确认无误后下单");
        } else {
            String text = "";
            text += TextUtil.subDoubleText(distance) + "米，请确认无误后下单";
            distanceText.setText(text);
        }
    }

    /**
     * 底部上车点显示
     *
     * @param address 地址
     * @param color   颜色
     */
    public void setStartAddress(String address, int color) {

        // A null or empty address becomes an empty string so the length check below cannot fail.
        if (TextUtil.isEmptyString(address)) {
            address = "";
        }
        // Addresses longer than 18 characters are cut to their first 17, e.g. a 20-character
        // address keeps 17, while an 18-character one is kept whole.
        if (address.length() > 18) {
            address = address.substring(0, 17) + "";
        }

        String text = "" + address + "";

        // The address part of the text is highlighted with the blue text colour resource.
        startText.setText(TextUtil.getSpannableString(context, text,
                address, R.color.blue_text_8));

        startText.setTextColor(color);
        // setCompoundDrawables uses the drawable's own bounds, so they are set to a 12dp square
        // first; if the resource lookup returns null, no icon is shown.
        Drawable image = ContextCompat.getDrawable(context,R.mipmap.icon_next);
        if (image != null) {
            image.setBounds(0, 0, Dip.dip2px(12), Dip.dip2px(12));
        }
        startText.setCompoundDrawables(null, null, image, null);

    }

    /**
     * 底部上车点提示
     *
     * @param address 提示内容
     * @param color   颜色
     */
    public void setStartHint(String address, int color) {

        startText.setText(address);
        startText.setTextColor(color);
        // Removing the drawables drops the arrow that setStartAddress adds, so a hint never shows
        // it.
        startText.setCompoundDrawables(null, null, null, null);

    }

    /**
     * tips显示
     *
     * @param mSpac tip文字
     */
    public void updateStartTips(CharSequence mSpac) {
        tipsText.setText(mSpac);
    }


    /**
     * tips显示
     */
    public void updateStartTipsGone(boolean isGone) {
        // The argument is inverted: true hides the tips line and false shows it.
        tipsText.setVisibility(isGone ? GONE : VISIBLE);
    }

    /**
     * 超出服务范围提示
     */
    public TextView getTipView() {
        return tipLayout;
    }

}
