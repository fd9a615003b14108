package com.caltevan.ticket.ui.widget.headmain;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BaseViewPager extends ViewPager {
	private boolean scrollable = true;

	public BaseViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseViewPager(Context context) {
		super(context);
	}

	public void setScrollable(boolean scrollable) {
		this.scrollable = scrollable;
	}

	/**
	 * With scrolling off, interception is blocked, so swipes reach the pages, and what they leave
	 * is not taken by onTouchEvent either, so the pages never drag.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent v) {
		if (scrollable == true) {
			return super.onInterceptTouchEvent(v);
		} else {
			return false;
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent v) {
		return scrollable && super.onTouchEvent(v);
	}
}
