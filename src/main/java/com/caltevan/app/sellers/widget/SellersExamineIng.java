/*
 * Shows the three audit steps as a numbered vertical list built in code, with the first two in
 * blue and the last in grey, so the panel always shows the audit in progress.
 */
package com.caltevan.app.sellers.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.gz.ticket.R;
import com.caltevan.lib.util.Dip;

/**
 * 审核进度：提交成功、审核中、审核结果（当前在审核中）
 */
public class SellersExamineIng extends LinearLayout {

    public SellersExamineIng(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String[] steps = {"资料提交成功", "平台审核中", "审核结果通知"};
        for (int i = 0; i < steps.length; i++) {
            TextView step = new TextView(context);
            // Numbering starts at 1, so i = 0 shows "1. " before the first step.
            step.setText((i + 1) + ". " + steps[i]);
            // Only i = 0 and i = 1 are blue; the third step, i = 2, is grey.
            step.setTextColor(ContextCompat.getColor(context, i <= 1 ? R.color.blue_3 : R.color.grey));
            step.setPadding(0, Dip.dip2px(6), 0, Dip.dip2px(6));
            addView(step);
        }
    }
}
