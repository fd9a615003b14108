package webbridge;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.caltevan.base.sdk.BstApiImpl;

/**
 * The page's "Share" object (added with addJavascriptInterface): window.Share.share(title, content,
 * url, imgUrl) opens the app's share popup on the main thread.
 */
public final class ShareJsInterface {

    private final Activity activity;

    public ShareJsInterface(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void share(String title, String content, String url, String imgUrl) {
        activity.runOnUiThread(() -> BstApiImpl.getInstance().getShareApi().showSharePopup(activity, title, content, url, imgUrl));
    }
}
