/*
 * Shows a pickup and destination address pair, with an optional distance line under the pickup.
 * initViews inflates the layout and caches its views. The setters write text, colors and the
 * trailing icon, and the start and end layouts are exposed so callers can attach their own click
 * handling. The showLimitTips and showOften flags are only stored by their setters and take effect
 * on the next setStartDistance call, so set them first.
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



public class OnlineChoicePoint extends LinearLayout{

    /**
     * Both flags are read only by setStartDistance.
     */
    public boolean showLimitTips = false;
    public boolean showOften = false;

    public final Context context;
    public RelativeLayout startLayout;
    public LinearLayout endLayout;

    public TextView startText;
    public TextView endText;
    public TextView startDistanceText;
    public TextView tipText;

    public TextView getTipView() {
        return tipText;
    }

    public OnlineChoicePoint(Context context) {
        super(context);
        this.context = context;
        initViews(context);
    }

    public OnlineChoicePoint(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
    }

    /**
     * Both constructors call this, so the views exist whether the widget is built in code or
     * inflated from XML.
     */
    public final void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.widget_car_point_address, this,true);

        startLayout = (RelativeLayout) findViewById(R.id.map_point_address_start);
        endLayout = (LinearLayout) findViewById(R.id.map_point_address_end);

        startText = (TextView) findViewById(R.id.map_point_address_start_text);
        endText = (TextView) findViewById(R.id.map_point_address_end_text);

        tipText = (TextView) findViewById(R.id.map_point_address_tip_layout);
        startDistanceText = (TextView) findViewById(R.id.map_point_address_start_distance);
    }

    public LinearLayout getEndClick() {
        return endLayout;
    }

    public RelativeLayout getStartClick() {
        return startLayout;
    }

    public void setEndAddress(String end, int color) {
        endText.setText(end);
        endText.setTextColor(color);
    }

    public void hideStartDistance(){
        startDistanceText.setVisibility(GONE);
    }

    public void setStartHint(String hint,int color) {
        // Unlike setStartAddress, this removes the trailing icon.
        startText.setText(hint);
        startText.setTextColor(color);
        startText.setCompoundDrawables(null,null,null,null);
    }

    public void setEndAddressColor(int color) {
        endText.setTextColor(color);
    }

    public void setShowLimitAddressTips(boolean isShowLimit) {
        this.showLimitTips = isShowLimit;
    }

    public void setStartDistance(double distance) {
        // Checks run in order: the limit tip first, then a distance over 100, then showOften; if
        // none applies, the line is hidden. Example: with both flags false, 250 is shown as text
        // formatted by TextUtil.subDoubleText, while 80 hides the line.
        if (showLimitTips) {                    //展示起点限制提示
            startDistanceText.setVisibility(VISIBLE);
            startDistanceText.setText("");
        } else {
            if (distance > 100) {             //达到一定距离显示
                startDistanceText.setVisibility(VISIBLE);
                String txt;
                if (distance > 1000) {
                    txt = "";
                } else {
                    txt = TextUtil.subDoubleText(distance) + "";
                }
                txt = "上车位置距您当前位置" + txt;
                startDistanceText.setText(txt);
            } else {
                if (showOften) {
                    startDistanceText.setVisibility(VISIBLE);
                    startDistanceText.setText("");
                } else {
                    startDistanceText.setVisibility(GONE);
                }
            }
        }
    }

    public void setStartAddress(String start,int color) {
        if (TextUtil.isEmptyString(start)) {
            start = "";
        }
        // Names longer than 18 characters are cut to their first 17, so a 20-character name keeps
        // 17.
        if (start.length() > 18) {
            start = start.substring(0, 17) + "";
        }
        String text = "" + start + "";
        // The whole start string is highlighted in blue within the text.
        startText.setText(TextUtil.getSpannableString(context, text,
                start, R.color.blue_text_8));
        startText.setTextColor(color);

        Drawable img;
        img = ContextCompat.getDrawable(context,R.mipmap.icon_next);
        if (null != img){
            // setCompoundDrawables draws a drawable only after its bounds are set, here a 12dp
            // square on the right. A missing drawable passes null, which clears the right icon.
            img.setBounds(0, 0, Dip.dip2px(12), Dip.dip2px(12));
        }
        startText.setCompoundDrawables(null,null,img,null);
    }

    public void showStartOften(boolean show) {
        this.showOften = show;
    }

}
