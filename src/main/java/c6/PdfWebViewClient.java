/*
 * Overrides three WebView callbacks. The string-URL link hook loads the link in place, and page
 * start and page finish turn the activity's loading indicator on and off.
 */
package c6;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.caltevan.ticket.expand.bus.BusPdfWebActivity;

/**
 * Keeps BusPdfWebActivity's links in its own WebView and shows loading while a page loads.
 */
public final class PdfWebViewClient extends WebViewClient {

    private final BusPdfWebActivity activity;

    public PdfWebViewClient(BusPdfWebActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true keeps the navigation in this WebView instead of
        // passing it to another app.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.loading();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.stopLoading();
    }
}
