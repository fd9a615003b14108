package com.caltevan.lib.layout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The AndroidX pull-to-refresh layout with the app's colour and a stopRefresh shortcut.
 */
public class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeResources(com.caltevan.lib.R.color.blue_8);
    }

    /** Ends the refresh animation. */
    public void stopRefresh() {
        setRefreshing(false);
    }
}
