/*
 * A View that can cap its measured width and height at fractions of its parent's measured size.
 * The fractions come from XML attributes in the two-argument constructor. During measure, each
 * dimension with a positive ratio has its spec size lowered to ratio times the parent size when
 * the incoming size is larger, and the original mode is kept.
 */
package com.caltevan.ticket.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.caltevan.ticket.client.R;

public class RationView extends View {

    public float maxWidthRatio;
    public float maxHeightRatio;

    public RationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // A missing attribute defaults to 0, which turns off the cap for that dimension, and
        // recycle releases the TypedArray after both reads.
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.MyView);
        // 根据 XML 属性设置设置自定义 View 的相关属性
        maxWidthRatio = styledAttributes.getFloat(R.styleable.MyView_maxWidthRation, 0);
        maxHeightRatio = styledAttributes.getFloat(R.styleable.MyView_maxHeightRation, 0);

        styledAttributes.recycle();

    }

    /**
     * Reads no attributes, so both ratios stay 0 and onMeasure leaves the specs unchanged.
     */
    public RationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        if (maxWidthRatio > 0) {
            View parentView = (View) getParent();
            int parentViewWidth = parentView.getMeasuredWidth();
            // Example: a ratio of 0.5 and a parent width of 1000 give 500, so an incoming size of
            // 800 is cut to 500. A parent not yet measured gives 0, and the cap is skipped.
            int maxWidth = (int) (maxWidthRatio * parentViewWidth);
            if (widthSize > maxWidth && maxWidth > 0) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, widthMode);
            }
        }


        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (maxHeightRatio > 0) {
            View parentView = (View) getParent();
            int parentViewHeight = parentView.getMeasuredHeight();
            int maxHeight = (int) (maxHeightRatio * parentViewHeight);
            if (heightSize > maxHeight && maxHeight > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, heightMode);
            }
        }


        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }
}
