/*
 * RecyclerView whose height can be capped by the maxHeight attribute; the XML constructors read it
 * once, and onMeasure replaces the height spec with an AT_MOST spec when the value is positive.
 */
package com.caltevan.client.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;

public class MaxHeightRecyclerView extends RecyclerView {
    public int maxHeight;

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.max_height_recycler);
        // getLayoutDimension also accepts match_parent and wrap_content, which come back as -1 and
        // -2; like a missing attribute, which leaves 0, they disable the cap.
        maxHeight = typedArray.getLayoutDimension(R.styleable.max_height_recycler_maxHeight, maxHeight);
        typedArray.recycle();
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.max_height_recycler);
        maxHeight = typedArray.getLayoutDimension(R.styleable.max_height_recycler_maxHeight, maxHeight);
        typedArray.recycle();
    }

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a 300px cap the list measures no taller than 300px however many rows it has; the
        // parent's own height spec is ignored in that case.
        if (maxHeight > 0) {
            //设置最大高度
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
