// Stand-in for the Tencent X5 browser SDK: browser-chrome callbacks of the X5 WebView (file chooser).
package com.tencent.smtt.sdk;

import android.net.Uri;

public class WebChromeClient {

    /** Returns true when the client takes the request and will answer the callback. */
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        return false;
    }

    public abstract static class FileChooserParams {

        public abstract String[] getAcceptTypes();

        public abstract boolean isCaptureEnabled();
    }
}
