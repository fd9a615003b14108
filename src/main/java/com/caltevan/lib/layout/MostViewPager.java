package com.caltevan.lib.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager as high as its current page (reSetType picks the page to measure), for pagers
 * inside scroll views.
 */
public class MostViewPager extends ViewPager {

    private int current;

    public MostViewPager(Context context) {
        super(context);
    }

    public MostViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Measures the pager to the height of the page at position. */
    public void reSetType(int position) {
        current = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        View page = null;
        if (getAdapter() != null && current < getChildCount()) {
            page = getChildAt(current);
        }
        if (page != null) {
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = page.getMeasuredHeight();
        }
        if (height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
