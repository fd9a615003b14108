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
	 * Only interception is blocked, so swipes reach the pages. onTouchEvent keeps its default.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent v) {
		if (scrollable == true) {
			return super.onInterceptTouchEvent(v);
		} else {
			return false;
		}

	}
}
