/*
 * Hosts a ChoiceAddress panel plus a location marker and a popup label, and forwards most setters
 * straight to the panel. The activity constructor inflates the layout and turns taps on the
 * panel's start and end fields into clickListener.search(1) and search(2). The marker and label
 * are always shown or hidden as a pair, and startAnimation shows them before playing the hand
 * animation. Start text is shortened and wrapped in a sentence before it reaches the panel. Hint
 * setters use the grey tab color, while entered text uses black, or blue_3 for the start sentence.
 */
package com.caltevan.client.car.netcity.widget;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.inter.OnSearchListener;
import com.caltevan.lib.util.TextUtil;

import java.util.List;

public class NetCityPointView extends LinearLayout {
    public Activity activity;
    public ChoiceAddress choiceAddress;
    public TextView popupText;
    /**
     * Checked for null on each tap, so it can be replaced or cleared after construction.
     */
    public OnClickPoint clickListener;
    public ImageView locationMark;

    public NetCityPointView(Activity activity, OnClickPoint event) {
        super(activity);
        this.activity = activity;
        this.clickListener = event;
        LayoutInflater.from(activity).inflate(R.layout.widget_car_net_city_point, this, true);
        popupText = findViewById(R.id.net_city_point_location_middle);
        locationMark = findViewById(R.id.net_city_point_location_mark_1);
        choiceAddress = findViewById(R.id.net_city_point_map_main);
        RxViewUtils.clicks(choiceAddress.getStartClick(), unit -> {
            if (clickListener != null) {
                clickListener.search(1);
            }
        });
        RxViewUtils.clicks(choiceAddress.getEndClick(), unit -> {
            if (clickListener != null) {
                clickListener.search(2);
            }
        });
    }

    /**
     * Inflates nothing and leaves every field null. The location-mark methods check locationMark
     * and return, so they do nothing on a view built this way.
     */
    public NetCityPointView(Context context) {
        super(context);
    }

    public TextView getButton() {
        return choiceAddress.getButton();
    }

    public void hideLocationMark() {
        if (locationMark == null) {
            return;
        }
        popupText.setVisibility(GONE);
        locationMark.setVisibility(GONE);
    }


    public void hideTab() {
        choiceAddress.hideTab();
    }

    /**
     * 设置按钮可见
     * 并切换需选择的地址（上车点/目的地）
     */
    public void setButtonVisible(boolean visible) {
        // Showing the button also marks the start as the pending choice, and hiding it marks the
        // end instead, so each call flags exactly one of the two.
        choiceAddress.getButton().setVisibility(visible ? VISIBLE : GONE);
        if (visible) {
            choiceAddress.setStartNeedChoice();
        } else {
            choiceAddress.setEndNeedChoice();
        }
    }

    public void setEndHint() {
        choiceAddress.setEndAddress("请输入您的目的地", ContextCompat.getColor(activity, R.color.grey_tab));
    }


    public void setEndText(String endText) {
        choiceAddress.setEndAddress(endText, ContextCompat.getColor(activity, R.color.black));
    }


    public void setLocationClick(View.OnClickListener onClickListener) {
        choiceAddress.setLocationListener(onClickListener);
    }


    public void setLocationVisible(boolean visibility) {
        choiceAddress.setLocationVisible(visibility);
    }


    public void setNoticeClick(View.OnClickListener onClickListener) {
        choiceAddress.setNoticeClick(onClickListener);
    }

    public void setNoticeText(String noticeText) {
        choiceAddress.setNoticeText(noticeText);
    }

    public void setNoticeVisible(boolean visibility) {
        choiceAddress.setNoticeVisible(visibility);
    }

    public void setOnTabListener(OnSearchListener onTabListener) {
        choiceAddress.setTabListener(onTabListener);
    }


    public void setPopupText(String popupText) {
        this.popupText.setText(popupText);
    }


    public void setStartHint() {
        choiceAddress.setStartAddress("请选择上车点", ContextCompat.getColor(activity, R.color.grey_tab));
    }

    public void setStartHint(String hint, @ColorRes int colorId) {
        choiceAddress.setStartAddress(hint, ContextCompat.getColor(activity, colorId));
    }

    public void setStartText(String text) {
        // Text longer than 13 characters keeps its first 13 plus an ellipsis; a 20-character name
        // becomes 16 characters before the surrounding words are added.
        if (text.length() > 13) {
            text = text.substring(0, 13) + "...";
        }
        String totalStr = "从 " + text + " 出发";
        // Passes the inner text and black to TextUtil so that part can be styled apart from the
        // blue_3 color given for the rest of the sentence.
        SpannableString startText = TextUtil.getSpannableString(activity, totalStr, text, R.color.black);
        choiceAddress.setStartAddress(startText, ContextCompat.getColor(activity, R.color.blue_3));
    }


    public void setTab(List<TabBean> tabList) {
        choiceAddress.setTab(tabList);
    }


    public void showLocationMark() {
        if (locationMark == null) {
            return;
        }
        popupText.setVisibility(VISIBLE);
        locationMark.setVisibility(VISIBLE);
    }


    public void startAnimation() {
        if (locationMark == null) {
            return;
        }
        // Shows the marker first so the animation plays on a visible view. The animation resource
        // is loaded again on every call.
        showLocationMark();
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.image_hand_anim);
        locationMark.startAnimation(animation);
    }

    /**
     * Implemented by the owner to open an address search; type is 1 from the start field and 2
     * from the end field.
     */
    public interface OnClickPoint {
        void search(int type);
    }
}
