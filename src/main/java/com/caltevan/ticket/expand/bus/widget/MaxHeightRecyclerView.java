/*
 * Caps a RecyclerView's measured height at a maxHeight read from the max_height_recycler styleable
 * attribute, and measures as usual when no positive cap is set.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.ticket.client.R;

public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * In pixels; 0, the value when the attribute is missing or the one-argument constructor is
     * used, means no cap.
     */
    public int maxHeight;
    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.max_height_recycler);
        // getLayoutDimension also accepts match_parent or wrap_content and returns -1 or -2 for
        // them; those values fail the > 0 test in onMeasure and so set no cap.
        maxHeight = array.getLayoutDimension(R.styleable.max_height_recycler_maxHeight,maxHeight);
        array.recycle();
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.max_height_recycler);
        maxHeight = array.getLayoutDimension(R.styleable.max_height_recycler_maxHeight,maxHeight);
        array.recycle();
    }

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        // The parent's height spec is replaced, not combined: with maxHeight 300 and a parent
        // offering exactly 800, the list is measured with at most 300.
        int hx = maxHeight > 0?MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST):heightSpec;
        super.onMeasure(widthSpec, hx);
    }
}
