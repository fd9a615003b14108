/*
 * A Handler that only stores the Context passed to its constructor.
 */
package com.caltevan.ticket.ui.widget.headmain;

import android.content.Context;
import android.os.Handler;

public class CycleViewPagerHandler extends Handler{
    Context context;
	public CycleViewPagerHandler(Context cycleViewPager) {
		this.context = cycleViewPager;
	}
}
