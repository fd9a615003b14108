/*
 * Shows a web page in a WebView inside an activity, starting from the "url" intent extra, with its
 * own back handling and an error view with a retry button. create configures the WebView and runs
 * a background task, and only when that task posts back to the UI thread is a WebViewClient
 * installed and the page loaded. The client appends finished page URLs to history, skipping
 * consecutive repeats and pages finished while navigatingBack is set. Back steps through the
 * WebView's own history and trims the list, and it finishes the activity when the WebView cannot
 * go back. A main-frame error stores the failing URL so that retry reloads it.
 */
package com.caltevan.ticket.ui.ticket;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TrainWeb extends BaseActivity {

    @BindView(R.id.web_train_view)
    WebView webView;//加载对象
    @BindView(R.id.error_view)
    RelativeLayout errorView;//错误视图
    @BindView(R.id.btn_web_retry)
    TextView reTry;
    /**
     * Set on a main-frame error and cleared by retry; while it is set, a finished page does not
     * hide the error view.
     */
    private boolean loadFailed = false;//加载失败，显示错误视图

    /**
     * Page to load: the intent extra at first, then the previous history entry after a back step,
     * or the failing address after a main-frame error.
     */
    private String url;//地址
    /**
     * Finished page URLs in order with no two neighbours equal, so the last entry is the page most
     * recently recorded.
     */
    private List<String> history = new ArrayList<>();//网页访问历史
    /**
     * Set by each back step and cleared only when shouldOverrideUrlLoading runs for a followed
     * link, so pages that finish in between are not added to history.
     */
    private boolean navigatingBack = false;//回退操作

    @Override
    protected void create(Bundle saved) {
        setContentView(R.layout.web_train);
        ButterKnife.bind(this);
        // With no "url" extra this stays null, and that is what the load task hands to loadUrl.
        url = getIntent().getStringExtra("url");
        findViewById(R.id.train_back).setOnClickListener(this);
        findViewById(R.id.train_close).setOnClickListener(this);

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Below KitKat, images wait until a page has finished, and then onPageFinished switches
        // automatic image loading on for later pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }

        // The page is loaded in onPostExecute after the background step, so the WebView client is
        // in place before the first loadUrl.
        PageLoadTask task = new PageLoadTask();
        task.execute();
        reTry.setOnClickListener(this);
    }

    //捕获返回键事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按下键盘上返回按钮
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The key is reported as not consumed in both branches.
            registerResultReceiver();
            return false;
        } else {
            return false;
        }
    }

    /**
     * 返回键事件
     */
    private void registerResultReceiver() {
        // Example: with history [A, B, C] and a WebView that can go back, goBack runs, C is
        // dropped and url becomes B; with a single entry url is kept as it is.
        navigatingBack = true;
        //是否有历史记录
        if (webView.canGoBack()) {
            webView.goBack();
            if (history.size() > 1) {
                history.remove(history.size() - 1);
                url = history.get(history.size() - 1);
            }
        } else {
            webView.clearHistory();
            finish();
        }
    }

    //处理页面点击事件
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.train_close) {
            finish();
        } else if (id == R.id.train_back) {
            registerResultReceiver();
        } else if (view.getId() == R.id.btn_web_retry) {
            // Clearing the flag before reloading lets onPageFinished hide the error view once the
            // retry succeeds.
            loadFailed = false;
            webView.loadUrl(url);
        }
    }

    //私有异步加载器
    @SuppressLint("StaticFieldLeak")
    private class PageLoadTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            return this.loadInBackground(params);
        }

        protected Boolean loadInBackground(Void... params) {
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            setupWebView(result);
        }

        protected void setupWebView(Boolean result) {
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    // Following any link clears the back flag so the next finished page is
                    // recorded again; the superclass result leaves the load to the WebView.
                    if (navigatingBack) {
                        navigatingBack = false;
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Turns back on the image loading that create switched off below KitKat.
                    if (!webView.getSettings().getLoadsImagesAutomatically()) {
                        webView.getSettings().setLoadsImagesAutomatically(true);
                    }
                    if (!navigatingBack) {
                        if (history.size() > 0) {
                            // Example: with history [A, B], finishing B again adds nothing, while
                            // finishing C gives [A, B, C].
                            if (!url.equals(history.get(history.size() - 1))) {
                                history.add(url);
                            }
                        } else {
                            history.add(url);
                        }
                    }
                    if (errorView.getVisibility() == View.VISIBLE && !loadFailed) {
                        errorView.setVisibility(View.GONE);
                    }
                    super.onPageFinished(view, url);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // On a main-frame error the page stops loading, the cache is dropped, and the
                    // error view shows until a retry of that page succeeds.
                    if (request.isForMainFrame()) {
                        // The failing address replaces url so that the retry button reloads this
                        // page rather than the start page.
                        TrainWeb.this.url = request.getUrl().toString();
                        view.stopLoading();
                        view.clearCache(true);
                        loadFailed = true;
                        errorView.setVisibility(View.VISIBLE);
                    }
                }
            });
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is stopped, emptied and destroyed after the activity's own teardown, and the
        // field is then nulled.
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
        webView = null;
    }
}
