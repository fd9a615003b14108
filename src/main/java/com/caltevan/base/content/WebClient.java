package com.caltevan.base.content;

import android.content.Intent;
import android.net.Uri;

import com.caltevan.base.web.bridge.BstWebWidget;
import com.tencent.smtt.sdk.WebView;

/**
 * The web client RichActivity's WebSetupTask sets: pages load in place; a tel: link opens the dialer.
 */
public final class WebClient extends BstWebWidget.AbstractWebListener {

    private final RichActivity.WebSetupTask task;

    public WebClient(RichActivity.WebSetupTask task) {
        this.task = task;
    }

    @Override
    public void onPageFinish() {
    }

    @Override
    public boolean onPageLoading(WebView webView, String url) {
        if (url != null && url.startsWith("tel:")) {
            webView.getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
            return true;
        }
        return false;
    }
}
