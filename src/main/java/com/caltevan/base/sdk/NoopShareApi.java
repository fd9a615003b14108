/*
 * Fallback from BstApiImpl.getShareApi when no share service is set. Every method only logs an
 * error, so no share popup appears and the app market is not opened.
 */
package com.caltevan.base.sdk;

import android.app.Activity;

import com.caltevan.base.util.log.LogF;

public final class NoopShareApi implements BstShareApi {
    @Override
    public void showSharePopup(Activity activity, String title, String content, String url, String imgUrl) {
        LogF.e("sdk", "share api not set");
    }

    @Override
    public void shareDestroy() {
        LogF.e("sdk", "share api not set");
    }

    @Override
    public void launchAppMarket(Activity activity) {
        LogF.e("sdk", "share api not set");
    }
}
