package com.caltevan.lib.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.caltevan.lib.adapter.MyPagerAdapter;

/**
 * A ViewPager as high as its current page (reSetType picks the page to measure), for pagers
 * inside scroll views. The page is the view of the MyPagerAdapter fragment at that position, as
 * the pager keeps its pages in the order they were added, not by position.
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
        if (getAdapter() instanceof MyPagerAdapter && current < getAdapter().getCount()) {
            page = ((MyPagerAdapter) getAdapter()).getItem(current).getView();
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
