/*
 * Sets up a single-line text view in a grey framed box that ends in an ellipsis when the notice is
 * too long. setNoticeText then sets the text and its colour together.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.caltevan.lib.R;
import com.caltevan.lib.util.Dip;

/**
 * A one-line notice in a rounded box; tapping it is left to the page's click listener.
 */
public class NotifyRectView extends AppCompatTextView {

    public NotifyRectView(Context context) {
        this(context, null);
    }

    public NotifyRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.shape_grey_frame_4);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(Dip.dip2px(10), Dip.dip2px(6), Dip.dip2px(10), Dip.dip2px(6));
    }

    /**
     * color is a colour value, not a resource id. setTextColor uses it as given, so resolve
     * resources first, for example with ContextCompat.getColor.
     */
    public void setNoticeText(String text, int color) {
        setText(text);
        setTextColor(color);
    }
}
