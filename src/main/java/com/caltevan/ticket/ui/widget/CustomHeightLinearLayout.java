/*
 * LinearLayout whose height follows its shortest or tallest child. onMeasure measures each child
 * with unbounded height and keeps running extremes in maxHeight and minHeight; these are fields,
 * so the values carry over between measure passes. When a new extreme matches measureMode,
 * applyHeight writes it into the layout params and marks the height as fixed.
 */
package com.caltevan.ticket.ui.widget;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.caltevan.ticket.util.Dip;

public class CustomHeightLinearLayout extends LinearLayout {
    public static int MAX = 1;
    public static int MIN = 0;
    private int minHeight = 0;
    private int maxHeight = 0;
    private boolean heightFixed = false;
    private int measureMode = 0;

    private Context context;

    public CustomHeightLinearLayout(Context context) {
        super(context);
        this.context = context;
    }

    public CustomHeightLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CustomHeightLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            childView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int childMeasuredHeight = childView.getMeasuredHeight();
            if (childMeasuredHeight > this.maxHeight) {
                this.maxHeight = childMeasuredHeight;
                if (this.measureMode == MAX)
                    applyHeight(this.maxHeight);
            }

            // A minHeight of 0 means unset, so the first child always sets it. Children of 40 and
            // 60 px give maxHeight 60 and minHeight 40.
            if ((childMeasuredHeight < this.minHeight) || (this.minHeight == 0)) {
                this.minHeight = childMeasuredHeight;
                if (this.measureMode == MIN)
                    applyHeight(this.minHeight);
            }
        }
        // Until a height has been applied, the layout is measured at exactly minHeight; after
        // that, the parent's own spec is used.
        int newHeightMeasureSpec = !heightFixed ? MeasureSpec.makeMeasureSpec(this.minHeight, MeasureSpec.EXACTLY) : heightMeasureSpec;

        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
    }

    private void applyHeight(int height) {
        heightFixed = true;
        ViewGroup.LayoutParams params = getLayoutParams();
        // With no params yet, new ones match the parent's width, and the height goes through
        // Dip.dip2px.
        if (params == null)
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dip.dip2px(context, height));
        else
            params.height = height;
        setLayoutParams(params);
    }
}
