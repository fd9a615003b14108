/*
 * Scroll view whose height is capped at two thirds of the display height.
 */
package com.caltevan.client.car.charter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 高度不超过屏幕高度的2/3
 */
public class AutoFitScrollView extends ScrollView {

    public AutoFitScrollView(Context context) {
        super(context);
    }

    public AutoFitScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFitScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Expects a child at index 0; measuring is delegated entirely to it.
        View child = getChildAt(0);
        child.measure(widthMeasureSpec, heightMeasureSpec);
        // Integer arithmetic: on a 1920px-tall display the cap is 1920*2/3 = 1280, so a 2000px
        // child gives 1280 and a 900px child gives 900.
        int measuredHeight = Math.min(child.getMeasuredHeight(), getResources().getDisplayMetrics().heightPixels * 2 / 3);
        int measuredWidth = child.getMeasuredWidth();
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

}
