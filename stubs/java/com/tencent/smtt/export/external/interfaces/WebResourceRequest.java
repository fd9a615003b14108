// Stand-in for the Tencent X5 browser SDK (com.tencent.smtt), which no served package runs under
// Robolectric: a request the page makes, as X5 hands it to WebViewClient.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {

    Uri getUrl();

    boolean isForMainFrame();
}
