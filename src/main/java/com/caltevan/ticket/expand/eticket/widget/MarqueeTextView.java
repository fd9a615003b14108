/*
 * TextView that reports itself focused whenever enableMarquee is true. TextView runs marquee
 * scrolling only for focused or selected views, so the text can scroll without the view ever
 * taking real focus.
 */
package com.caltevan.ticket.expand.eticket.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.caltevan.ticket.client.R;

public class MarqueeTextView extends AppCompatTextView {

    public boolean enableMarquee = true;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Views created in code pass no attributes and keep the default of true.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MarqueeTextView);
            enableMarquee = typedArray.getBoolean(R.styleable.MarqueeTextView_enableMarquee, true);
            typedArray.recycle();
        }
    }

    @Override
    public boolean isFocused() {
        // When enabled this always returns true. When disabled, it gives the real focus state.
        return enableMarquee || super.isFocused();
    }
}
