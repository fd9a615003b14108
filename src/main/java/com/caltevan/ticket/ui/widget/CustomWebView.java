/*
 * A WebView that treats a null hit-test result as having no back history: canGoBack then reports
 * false, and goBack asks the hosting Activity to finish before it still steps the history back.
 * The context from whichever constructor ran is kept for that finish call.
 */
package com.caltevan.ticket.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;

/**
 *  WebView
 */
public class CustomWebView extends WebView
{
    /**
     * Set by every constructor; goBack casts it to Activity in order to finish it, so it is
     * expected to be the hosting Activity.
     */
    private Context context;

    public CustomWebView(Context context)
    {
        super(context);
        this.context = context;
    }

    public CustomWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public boolean canGoBack() {
        // A null hit-test result short-circuits to false without the back history being consulted.
        return getHitTestResult() == null ? false : super.canGoBack();
    }

    @Override
    public void goBack() {
        WebBackForwardList mWebBackForwardList = CustomWebView.this.copyBackForwardList();
        int position = mWebBackForwardList.getCurrentIndex();
        WebHistoryItem item = mWebBackForwardList.getCurrentItem();
        String url = item.getUrl();
        String originalUrl = item.getOriginalUrl();

        // 没有可点击的内容时直接关闭所在页面
        if (getHitTestResult() == null && context != null) {
            ((Activity) context).finish();
        }
        // Reached even after finish() was requested, so one step back still happens on the way
        // out.
        super.goBack();
    }
}
