/*
 * Insurance option row on a bus shift detail. It inflates its layout, wires click listeners on the
 * check icon and the tip text, and bolds the title. refreshInsurance updates checked and swaps the
 * check icon together, so isInsuranceCheck matches the icon as long as changes go through it.
 * setInsuranceData fills the tip from a format string with the product name, a formatted amount
 * and a blue 详情 link.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.bus.InsuranceInfo;

import insuranceclick.InsuranceCheckClickListener;

import viewclick.InsuranceTipClickListener;

public class BusShiftDetailInsurance extends LinearLayout {
    public ImageView checkIcon;
    public TextView tipText;

    public BusShiftDetailInsurance(Context context) {
        super(context);
        initView(context);
    }

    public BusShiftDetailInsurance(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BusShiftDetailInsurance(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_bus_shift_insurance, this, true);
        tipText = findViewById(R.id.bus_shift_insurance_tip);
        checkIcon = findViewById(R.id.bus_shift_insurance_check);
        InsuranceCheckClickListener listener = new InsuranceCheckClickListener(5,this);
        checkIcon.setOnClickListener(listener);
        InsuranceTipClickListener tipClickListener = new InsuranceTipClickListener(7,this);
        tipText.setOnClickListener(tipClickListener);

        TextView title = findViewById(R.id.bus_shift_insurance_title);
        BaseLibUtil.setCustomBold(title);
    }

    /**
     * Selection state, false until refreshInsurance is called.
     */
    public boolean checked = false;

    public boolean isInsuranceCheck() {
        return checked;
    }

    public void refreshInsurance(boolean isChecked) {
        checked = isChecked;
        checkIcon.setImageResource(isChecked ? R.mipmap.icon_checked : R.mipmap.icon_check);
    }

    public OnInsuranceListener insuranceListener;

    /**
     * Null info leaves the tip unchanged, and a null amount gives an empty amount string. Amounts
     * of 10000 or more are shown in 万: "150000" becomes 15.0 and passes through
     * TextUtil.subZeroAndDot before 万 is appended, while "500" becomes "500元". The amount must
     * parse as a double, or parseDouble throws NumberFormatException.
     */
    public void setInsuranceData(InsuranceInfo info) {
        if (null == info) {
            return;
        }
        String amount = "";
        if (info.getAmount() != null) {
            //如果是1万或以上的，以万为单位；
            double insuranceAmount = Double.parseDouble(info.getAmount());
            if (insuranceAmount >= 10000) {
                amount = TextUtil.subZeroAndDot(insuranceAmount / 10000) + "万";
            } else {
                amount = info.getAmount() + "元";
            }
        }
        // The font tag colours the link word once Html.fromHtml renders the formatted string.
        String detailBlue = "<font color=\"#4FA4F9\">详情</font>";
        String tipStr = getResources().getString(R.string.fmt_insurance_label, info.getName(), amount, detailBlue);
        tipText.setText(Html.fromHtml(tipStr));
    }

    public void setOnInsuranceListener(OnInsuranceListener l) {
        insuranceListener = l;
    }

    /**
     * Host callbacks for the protocol link and the check action.
     */
    public interface OnInsuranceListener {
        void onProtocol();

        void onPreCheck(boolean checked);
    }
}
