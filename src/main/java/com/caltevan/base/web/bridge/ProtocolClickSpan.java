/*
 * Handles WebView download requests by opening the URL with ACTION_VIEW from the application
 * context; when no app can take it, the request is only logged.
 */
package com.caltevan.base.web.bridge;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.util.log.LogF;
import com.tencent.smtt.sdk.DownloadListener;

/**
 * 网页中的下载交给系统浏览器处理
 */
public final class ProtocolClickSpan implements DownloadListener {

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        LogF.e("web.class", "onDownloadStart:url=" + url);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK is needed because the activity is started from the application context rather
        // than from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            BaseApplication.getInstance().getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogF.e("web.class", "no browser for " + url);
        }
    }
}
