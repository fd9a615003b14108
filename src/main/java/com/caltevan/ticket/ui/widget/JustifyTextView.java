/*
 * Adds no behaviour to AppCompatTextView: the shorter constructors chain to the three-argument one
 * with null attributes and default style attribute 0.
 */
package com.caltevan.ticket.ui.widget;

import android.content.Context;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;

public class JustifyTextView extends AppCompatTextView {
    public JustifyTextView(Context context) {
        this(context, null);
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JustifyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }
}
