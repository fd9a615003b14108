/*
 * Shows the driver's service information in a text switcher: a highlighted name line and a tip
 * with the passenger's phone tail digits. setServiceName builds both lines and then picks a mode.
 * With the tip enabled and both lines present, startTimer rotates them. Otherwise stopTimer shows
 * one fixed line or, if there is none, hides the shadow container.
 */
package com.caltevan.client.car.online.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.layout.TextSwitcherView;
import com.caltevan.lib.util.TextUtil;


import java.util.ArrayList;

public class TakeService extends FrameLayout {

    public TextSwitcherView switcherView;
    public ShadowLayout shadowLayout;

    public Context context;

    /**
     * This constructor inflates nothing, so the switcher, shadow layout and context stay null.
     */
    public TakeService(Context context) {
        super(context);
    }

    public TakeService(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_car_service_view, this, true);
        shadowLayout = findViewById(R.id.online_driver_service_layout);
        switcherView = findViewById(R.id.online_take_tip);
    }

    @SuppressLint("")
    public void setServiceName(String name, String phone, boolean showTip) {
        SpannableString tailNumber = null;
        SpannableString phoneTip = null;
        if (!TextUtil.isEmptyString(name)) {
            String nameTip = "" + name + "";
            tailNumber = TextUtil.getSpannableString(context, nameTip, name, R.color.blue_text_8);
        }
        if (TextUtil.isMobileNum(phone)) {
            // Takes the characters at indexes 7 to 10, which are the last four of an 11-character
            // number.
            phone = phone.substring(7, 11);
            String phoneTipInfo = "为保障您的隐私安全，请上车再告知司机手机尾号" + phone;
            phoneTip = TextUtil.getSpannableString(context, phoneTipInfo, phone, R.color.blue_text_8);
        }
        // With the tip off, only the name line is passed on and the phone tip is dropped.
        if (!showTip) {
            stopTimer(tailNumber, null);
        } else {
            if (tailNumber != null && phoneTip != null) {
                startTimer(tailNumber, phoneTip);
            } else {
                stopTimer(tailNumber, phoneTip);
            }
        }
    }

    /**
     * The rotation order is name first, then phone tip.
     */
    public void startTimer(SpannableString name, SpannableString phone) {
        ArrayList<SpannableString> dataList = new ArrayList<>();
        dataList.add(name);
        dataList.add(phone);
        switcherView.setTextSpannableList(dataList);
        switcherView.startTimer();
    }

    /**
     * The name wins over the phone tip. With neither, the container is hidden, and nothing in this
     * class shows it again. The switcher timer is stopped every time.
     */
    public void stopTimer(SpannableString name, SpannableString phone) {
        if (name != null) {
            switcherView.setText(name);
        } else if (phone != null) {
            switcherView.setText(phone);
        } else {
            shadowLayout.setVisibility(GONE);
        }
        switcherView.stopTimer();
    }

}
