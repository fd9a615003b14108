/*
 * RecyclerView whose measuring gets an AT_MOST height bound too large to limit it, in place of the
 * parent's height spec; the width spec passes through unchanged.
 */
package com.caltevan.ticket.ui.widget;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class MostRecyclerView extends RecyclerView {
    public MostRecyclerView(Context context) {
        super(context);
    }

    public MostRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MostRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifted by 2 so the size fits beside MeasureSpec's two mode bits.
        int height = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, height);
    }
}
