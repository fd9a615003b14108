/*
 * Plain LinearLayout subclass that adds no behaviour; each constructor only forwards to its
 * LinearLayout counterpart.
 */
package com.caltevan.ticket.ui.widget;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class IconInput extends LinearLayout {
    public IconInput(Context context) {
        super(context);
    }

    public IconInput(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IconInput(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
