/*
 * Configures a DWebView subclass for app pages: customInitWeb sets the web settings and a chrome
 * client that sends capture-enabled image file choosers to the current activity's picture popup.
 * customSetWebClient installs a view client that forwards page start, finish and error events to
 * an AbstractWebListener. A current URL containing ##backToVC=1 or ##backToHome=1 counts as an
 * exit signal: back navigation stops there, and the listener gets onPageFinish instead of its
 * usual callbacks. customLoadUrl stores the scheme-plus-host prefix in baseUrl, which customTenPay
 * later sends as the Referer for tenpay URLs caught by handleUrlOverride.
 */
package com.caltevan.base.web.bridge;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.bean.ITakePhotoResult;
import com.caltevan.base.mvp.IBaseActivity;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.TextUtil;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

public class BstWebWidget extends DWebView {

    public static final int DEFAULT_CODE = 0;

    /**
     * Holds the WebView's chooser callback from onShowFileChooser until the photo popup reports
     * back. Each outcome answers it once and clears it. A new chooser request first answers any
     * pending callback with null, so the page's earlier request is not left waiting.
     */
    public ValueCallback filePathCallback;

    public String baseUrl = "";

    /**
     * Goes back one history step and returns true, unless there is no history or the current URL
     * carries an exit marker. A false result tells the caller to handle the back press itself.
     */
    public boolean customCanBack() {
        if (canGoBack() && !getUrl().contains("##backToVC=1") && !getUrl().contains("##backToHome=1")) {
            goBack();
            return true;
        }
        return false;
    }

    /**
     * True when the current URL carries either exit marker. The view client checks it on each
     * start, finish and error callback, so the listener hears onPageFinish instead of the ordinary
     * callbacks.
     */
    public boolean customFinish() {
        String url = getUrl();
        return url.contains("##backToVC=1") || url.contains("##backToHome=1");
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void customInitWeb() {
        WebSettings webSetting = getSettings();
        webSetting.setJavaScriptEnabled(true);//启用js
        webSetting.setNeedInitialFocus(false);
        webSetting.setGeolocationEnabled(true);//启用地理定位
        webSetting.setBuiltInZoomControls(false);
        webSetting.setBlockNetworkImage(false);
        // The geolocation database path is set only when the application exposes a context;
        // otherwise the default path is kept.
        if (BaseApplication.getInstance().getContext() != null) {
            webSetting.setGeolocationDatabasePath(BaseApplication.getInstance().getContext().getDir("database", Context.MODE_PRIVATE).getPath());
        }
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setDomStorageEnabled(true);//开启 DOM storage API 功能
        webSetting.setDatabaseEnabled(true);  //开启 database storage API 功能
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setSupportZoom(true);
        webSetting.setTextSize(WebSettings.TextSize.NORMAL);
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
        webSetting.setSavePassword(false);
        webSetting.setAllowFileAccess(false);//禁止访问本地文件
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                LogF.e("web.class", "onShowFileChooser:OPEN CAMERA");

                boolean result = false;
                for (String acceptType : fileChooserParams.getAcceptTypes()) {
                    if ("image/*".equals(acceptType)) {
                        result = true;
                        break;
                    }
                }

                // Capture must also be requested, so a plain image picker without capture is not
                // handled here.
                if (fileChooserParams.isCaptureEnabled() && result) {
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(null);
                    }
                    filePathCallback = null;

                    // With no current activity the field stays null and the method falls through
                    // to return false.
                    if (BaseApplication.getInstance().getActivity() != null) {
                        filePathCallback = valueCallback;
                        IBaseActivity baseActivity = BaseApplication.getInstance().getActivity();
                        // Each of the three popup outcomes delivers one value and clears the
                        // field, so a later duplicate result is ignored.
                        baseActivity.choicePicturePopup("浏览器请求访问拍照权限", new ITakePhotoResult() {
                            @Override
                            public void takeSuccess(@Nullable Uri uri) {
                                LogF.e("webCamera", "" + uri);
                                if (filePathCallback != null) {
                                    // A successful photo is passed back as a one-element array;
                                    // the Uri may be null, as its annotation allows.
                                    filePathCallback.onReceiveValue(new Uri[]{uri});
                                    filePathCallback = null;
                                }
                            }

                            @Override
                            public void takeCancel() {
                                if (filePathCallback != null) {
                                    filePathCallback.onReceiveValue(null);
                                    filePathCallback = null;
                                }
                            }

                            @Override
                            public void takeFailure(@NonNull String msg) {
                                if (filePathCallback != null) {
                                    filePathCallback.onReceiveValue(null);
                                    filePathCallback = null;
                                }
                            }
                        });
                        // Returning true tells the WebView the chooser is handled and its callback
                        // will be answered later.
                        return true;
                    }

                }
                return false;
            }
        });
        // A wide viewport with overview mode fits pages that declare a wide layout to the screen
        // width when they first load.
        webSetting.setUseWideViewPort(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setMixedContentMode(1);
        setDownloadListener(new ProtocolClickSpan());
    }

    public void setJavaScriptEnable(boolean javaScriptEnable) {
        getSettings().setJavaScriptEnabled(javaScriptEnable);
    }

    /**
     * Replaces any previous view client. The listener is captured by the new client and receives
     * all page events from then on.
     */
    public void customSetWebClient(AbstractWebListener listener) {

        setWebViewClient(new WebViewClient() {

            //主页面加载失败，到下次加载完成时告知监听（监听据此保留错误页）后清除
            private boolean pageError = false;

            // This older overload only logs; pageError and the listener are driven by the
            // request-based overload below.
            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                LogF.e("web.class", "onReceivedError:url=" + failingUrl + "\ntime=" + System.currentTimeMillis() + "\nerrorCode=" + errorCode + "\nerrorDescription=" + description);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                LogF.e("web.class", "onPageFinished:url=" + url);
                // An exit-marker URL reports onPageFinish and leaves pageError untouched, so a
                // flag set earlier carries over to the next ordinary finish.
                if (customFinish()) {
                    listener.onPageFinish();
                } else {
                    // The flag is read and then reset, so it covers one finished page. For
                    // example, a main-frame error followed by a finish gives failed=true, and the
                    // next finish gives false unless another main-frame error arrives.
                    boolean failed = pageError;
                    pageError = false;
                    listener.onPageFinished(url, failed);
                }
                super.onPageFinished(webView, url);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                LogF.e("web.class", "onPageStarted:url=" + url);
                // customFinish checks the view's current URL, not the url argument, so the
                // decision here follows whatever getUrl reports when the page starts.
                if (customFinish()) {
                    listener.onPageFinish();
                } else {
                    listener.onPageStarted(url);
                }
                super.onPageStarted(webView, url, favicon);
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                LogF.e("web.class", "onReceivedError:url=" + "\ntime=" + System.currentTimeMillis() + "\nerrorCode=" + webResourceError.getErrorCode() + "\nerrorDescription=" + webResourceError.getDescription().toString());
                // 主页面加载失败时停止加载并清除缓存
                if (webResourceRequest.isForMainFrame()) {
                    stopLoading();
                    webView.clearCache(true);
                }
                // Stopping the load above happens regardless of exit markers; only which listener
                // callback runs depends on them.
                if (customFinish()) {
                    listener.onPageFinish();
                } else {
                    // Sub-resource errors, such as a failed image, still reach onPageError but do
                    // not mark the page as failed.
                    if (webResourceRequest.isForMainFrame()) {
                        pageError = true;
                    }
                    listener.onPageError(webResourceRequest, webResourceError);
                }
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                LogF.e("web.class", "shouldOverrideUrlLoading:url=" + webResourceRequest.getUrl());
                String url = webResourceRequest.getUrl().toString();
                // Tenpay and jsbridge: URLs are consumed here. Any other URL goes to the listener,
                // whose return value decides whether the WebView loads it.
                if (!handleUrlOverride(BstWebWidget.this, url)) {
                    return listener.onPageLoading(webView, url);
                }
                return true;
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                LogF.e("web.class", "shouldOverrideUrlLoading:url=" + url);
                if (!handleUrlOverride(BstWebWidget.this, url)) {
                    return listener.onPageLoading(webView, url);
                }
                return true;
            }

        });
    }

    /**
     * Reloads a tenpay URL with baseUrl as the Referer header and returns true. An empty or
     * non-tenpay URL returns false without loading. If customLoadUrl has not run yet, the header
     * carries the empty initial value.
     */
    public boolean customTenPay(String url) {
        if (!TextUtil.isEmptyString(url) && url.startsWith("https://wx.tenpay.com/")) {
            Map<String, String> extraHeaders = new HashMap<>(1);
            extraHeaders.put("Referer", baseUrl);
            loadUrl(url, extraHeaders);
            return true;
        }
        return false;
    }

    /**
     * Wraps an HTML fragment in a page with a device-width, non-scalable viewport and images
     * capped at the container width.
     */
    public void customLoadDataWithBaseUrl(String html) {
        String text = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>" + html + "</body></html>";
        loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
    }

    public void customLoadUrl(String url, boolean isShowTitle) {
        // Calls the three-argument form with a preset token string.
        customLoadUrl(url, isShowTitle, "YOUR_WEB_TOKEN");
    }

    public void customLoadUrl(String url, boolean isShowTitle, String token) {
        // Empty input loads nothing and leaves baseUrl unchanged.
        if (TextUtil.isEmptyString(url)) {
            return;
        }

        // 记录协议加主机部分，作为微信支付请求的 Referer
        if (url.startsWith("https")) {
            int index = url.indexOf("/", 8);
            if (index > 0) {
                baseUrl = url.substring(0, index);
            }
        } else if (url.startsWith("http")) {
            int index = url.indexOf("/", 7);
            if (index > 0) {
                baseUrl = url.substring(0, index);
            }
        }

        url += (url.contains("?") ? "&" : "?");

        // openId and userToken both carry the same user token value.
        url += "openId=" + BaseApplication.getInstance().getUserToken();
        url += "&userToken=" + BaseApplication.getInstance().getUserToken();
        url += ("&from=Android");
        url += "&token=" + token;

        if (isShowTitle) {
            url += "&hasHeader=1";
        }
        // The current time is appended last, so each call produces a distinct URL.
        url += "&time=" + System.currentTimeMillis();
        loadUrl(url);
    }

    public void customWebPause() {
        onPause();
    }

    public void customWebResume() {
        onResume();
    }

    public void customWebDestroy() {
        // Child views are removed before destroy; the widget must not be used after this call.
        removeAllViews();
        destroy();
    }

    public BstWebWidget(Context context) {
        super(context);
    }

    public BstWebWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    /**
     * Shared decision for both shouldOverrideUrlLoading overloads, where true means the URL was
     * consumed. A tenpay URL is reloaded with a Referer through the given widget, a jsbridge: URL
     * is swallowed without loading, and anything else, including an empty string, returns false.
     */
    public static boolean handleUrlOverride(BstWebWidget widget, String url) {
        LogF.e("web.class", "shouldOverrideUrlLoading:url=" + url + "\ntime=" + System.currentTimeMillis());
        if (!TextUtil.isEmptyString(url) && widget.customTenPay(url)) {
            return true;
        }
        return !TextUtil.isEmptyString(url) && url.startsWith("jsbridge:");
    }

    /**
     * Receives page events from the view client. Only onPageFinish and onPageLoading must be
     * implemented; the rest do nothing by default.
     */
    public abstract static class AbstractWebListener {

        /**
         * Called instead of the ordinary callbacks whenever the current URL carries an exit
         * marker.
         */
        public abstract void onPageFinish();

        /**
         * Called for URLs not consumed by handleUrlOverride; returning true stops the WebView from
         * loading the URL, and false lets it load.
         */
        public abstract boolean onPageLoading(WebView webView, String url);

        public void onPageStarted(String url) {

        }

        /**
         * pageFailed: an error of the main page was reported to onPageError since the last finished page.
         */
        public void onPageFinished(String url, boolean pageFailed) {

        }

        /**
         * Called for each request error, main frame or not, when the current URL has no exit
         * marker.
         */
        public void onPageError(WebResourceRequest request, WebResourceError error) {

        }

    }
}
