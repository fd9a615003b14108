/*
 * Builds in code a vertical panel for a rejected audit, with the reason in black above the audit
 * time in grey. Callers fill both lines through the setters, and setTimeText puts a fixed label
 * before the value.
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
 * 审核不通过：原因与审核时间
 */
public class SellersExamineFail extends LinearLayout {

    private final TextView reasonText;
    private final TextView timeText;

    public SellersExamineFail(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        reasonText = new TextView(context);
        reasonText.setTextColor(ContextCompat.getColor(context, R.color.black));
        addView(reasonText);
        timeText = new TextView(context);
        timeText.setTextColor(ContextCompat.getColor(context, R.color.grey));
        // The 8dp top padding on the time line is the only gap between the two lines.
        timeText.setPadding(0, Dip.dip2px(8), 0, 0);
        addView(timeText);
    }

    public void setReasonText(String reason) {
        reasonText.setText(reason);
    }

    public void setTimeText(String time) {
        timeText.setText("审核时间：" + time);
    }
}
