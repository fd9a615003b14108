/*
 * Turns off user paging of a ViewPager by refusing all touch handling, leaving page changes to
 * code.
 */
package com.caltevan.lib.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that the user cannot swipe; pages change only through setCurrentItem, without the
 * scroll animation.
 */
public class NoScrollLazyViewPager extends ViewPager {

    public NoScrollLazyViewPager(Context context) {
        super(context);
    }

    public NoScrollLazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting passes touches on to the page's own views.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Only this one-argument form is forced to jump; the two-argument overload keeps the
        // caller's choice.
        super.setCurrentItem(item, false);
    }
}
