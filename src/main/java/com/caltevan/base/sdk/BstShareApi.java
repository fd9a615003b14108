/*
 * Share service: show a share popup, call shareDestroy, or open the app market for an activity.
 */
package com.caltevan.base.sdk;

import android.app.Activity;

public interface BstShareApi {
    void showSharePopup(Activity activity, String title, String content, String url, String imgUrl);

    void shareDestroy();

    void launchAppMarket(Activity activity);
}
