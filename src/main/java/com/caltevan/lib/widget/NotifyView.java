package com.caltevan.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.util.Dip;

/**
 * A notice strip (orange text on a light orange background) added above a page's content.
 */
public class NotifyView extends AppCompatTextView {

    public NotifyView(Context context) {
        this(context, null);
    }

    public NotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(ContextCompat.getColor(context, R.color.bg_orange));
        setTextColor(ContextCompat.getColor(context, R.color.orange_3));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(Dip.dip2px(15), Dip.dip2px(8), Dip.dip2px(15), Dip.dip2px(8));
        setVisibility(GONE);
    }

    /** Shows the strip with the text. */
    public void showNotifyText(String text) {
        setText(text);
        setVisibility(VISIBLE);
    }
}
