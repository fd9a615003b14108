/*
 * ListView measured against an AT_MOST height bound too large to limit it, so it reports the
 * height of all its items instead of the parent's limit.
 */
package com.caltevan.ticket.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class MostListView extends ListView {
    public MostListView(Context context) {
        super(context);
    }

    public MostListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MostListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifted by 2 so the size fits beside MeasureSpec's two mode bits.
        int height = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, height);
    }
}
