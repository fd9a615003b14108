/*
 * Shows a web page in a WebView and builds the URL to load from the intent extras title, url and
 * type. For some types it appends the user's login token and extra query flags. create sets up the
 * views, a loading dialog and the WebView settings, then starts LoadPageTask. The task's
 * onPostExecute calls initWebClient, which installs the WebViewClient and does the first load.
 * URLs that carry a '##' part are handled as commands by handleUrlCommand: hide the title, close,
 * go home, require login, or open the ticket shift list. A required login runs through the Login
 * activity, and onActivityResult then reloads the pending URL with login parameters.
 */
package com.caltevan.ticket.ui.ticket;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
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
import com.caltevan.ticket.data.entity.ticket.CityModel;
import com.caltevan.ticket.data.entity.ticket.StationModel;
import com.caltevan.ticket.data.entity.ticket.UserInfoResult;
import com.caltevan.ticket.data.enums.PlaceType;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.Main;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.auth.Login;
import com.caltevan.ticket.ui.widget.CustomWebView;
import com.caltevan.ticket.ui.widget.LoadingDialog;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.util.CalendarUtil;
import com.caltevan.ticket.util.IntentUtil;
import com.caltevan.ticket.util.Log.LogF;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebActivity extends BaseActivity {

    @BindView(R.id.activity_web_retry)
    TextView reTry;
    @BindView(R.id.layout_error_view)
    RelativeLayout errorView;
    @BindView(R.id.title_web_activity)
    Title title;
    @BindView(R.id.activity_web_view)
    CustomWebView webView;
    private LoadingDialog loadingDialog;
    private String url, baseUrl;
    /**
     * loadError is set by a main-frame error and cleared at every page start. waitingForLogin
     * swallows ordinary navigation while the Login screen is open.
     */
    private boolean loadError = false, waitingForLogin = false;
    //页面类型：1、3、4会拼接登录参数并隐藏标题；2隐藏标题；-2追加isNew参数
    private int pageType = -1;
    /**
     * Holds the part before '##' of a needLogIn command URL so it can be reloaded with login
     * parameters after login. onActivityResult empties it once used.
     */
    private String pendingUrl;

    public WebActivity() {
        super();
        // Stays empty when no base can be derived (an http URL with no slash after the host), so
        // isLoginHost falls back to the intent url.
        baseUrl = "";
    }

    @Override
    public boolean isDestroyed() {
        return super.isDestroyed();
    }

    @Override
    @JavascriptInterface
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface", "SetJavaScriptEnabled"})
    protected void create(Bundle bundle) {
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        initStatusBar(R.color.title);
        // The loading dialog goes up before the WebView is configured and stays until a page
        // finishes or a main-frame load fails.
        registerResultReceiver();

        String text = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        pageType = getIntent().getIntExtra("type", -1);
        if (pageType == 1 || pageType == 3 || pageType == 4) {
            title.setVisibility(View.GONE);
            UserInfoResult userInfo = MyApplication.getInstance().getUserInfo();
            String token = "";
            if (userInfo.isLogin()) {
                token = userInfo.getUserToken();
            }
            url = this.appendLoginParams(url, token);
            if (pageType == 3) {
                url = url + "&isNew=true";
            }
            if (pageType == 4) {
                url = url + "&version=1";
            }
        } else if (pageType == 2) {
            title.setVisibility(View.GONE);
        } else {
            if (pageType == -2) {
                if (url.contains("?")) {
                    url += "&";
                } else {
                    url += "?";
                }
                url = url + "isNew=true";
            }
            title.init(text, this);
            title.setVisibility(View.VISIBLE);
        }

        if (url.startsWith("https")) {
            if (url.indexOf("/", "https://".length()) > 0) {
                baseUrl = url.substring(0, url.indexOf("/", "https://".length()));
            }
        } else if (url.startsWith("http")) {
            if (url.indexOf("/", "http://".length()) > 0) {
                baseUrl = url.substring(0, url.indexOf("/", "http://".length()));
            }
        } else {
            baseUrl = "https://wap.ticket.example";
        }

        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // Enables file access, JavaScript, DOM storage, databases and geolocation. The geolocation
        // database is stored in the app-private database directory.
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setNeedInitialFocus(false);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setBlockNetworkImage(false);
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webView.getSettings().setGeolocationDatabasePath(dir);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDomStorageEnabled(true);
        // Each geolocation request shows a dialog that cannot be cancelled. Allow or deny answers
        // the callback for that origin, and the third argument false means the choice is not
        // retained.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                new AlertDialog.Builder(WebActivity.this)
                        .setMessage(origin + " 请求获取您的位置信息")
                        .setCancelable(false)
                        .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
        webView.getSettings().setDatabaseEnabled(true);
        // Before KitKat, images start out held back; onPageFinished turns automatic image loading
        // on once the page is done.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);

        // The WebViewClient is installed and url is first loaded only in
        // LoadPageTask.onPostExecute. That is after runInBackground returns, so the first load
        // happens after create has finished.
        new LoadPageTask().execute();

        reTry.setOnClickListener(this);
    }

    /**
     * Background step of LoadPageTask. It does no work, and its false result goes to
     * initWebClient, which does not read it.
     */
    protected Boolean runInBackground(Void... params) {
        return false;
    }

    protected void initWebClient(Boolean result) {
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogF.e("web.class", "shouldOverrideUrlLoading:url=" + stripQuery(url) + "\ntime=" + System.currentTimeMillis());
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                if (hitTestResult != null) {
                    LogF.e("result1", "extra=" + hitTestResult.getExtra() + " type=" + hitTestResult.getType());
                } else {
                    LogF.e("result1", "null");
                }
                if (url.contains("##")) {
                    handleUrlCommand(url);
                } else if (url.startsWith("tel:")) {
                    // Drops the four-character tel: prefix, so tel:123 dials 123.
                    String number = url.substring(4, url.length());
                    IntentUtil.call(WebActivity.this, number);
                } else if (url.startsWith("weixin://wap/pay?")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.showShortToast(WebActivity.this, "请安装微信最新版！");
                        showExpirePopup();
                    }
                } else if (url.startsWith("https://wx.tenpay.com/")) {
                    // Reloaded through loadURLWithHTTPHeaders so that the request carries baseUrl
                    // as its Referer.
                    loadURLWithHTTPHeaders(url);
                } else {
                    // While Login is open, ordinary navigation is dropped so the page cannot move
                    // on before onActivityResult reloads it.
                    if (waitingForLogin) {
                        return true;
                    }
                    view.loadUrl(url);
                    return false;
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogF.e("web.class", "onPageStarted:url=" + stripQuery(url) + "\ntime=" + System.currentTimeMillis());
                loadError = false;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                showExpirePopup();
                LogF.e("web.class", "onPageFinished:url=" + stripQuery(url) + "\ntime=" + System.currentTimeMillis());
                if (!webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }
                // The error view is hidden only if this load did not fail; onReceivedError sets
                // loadError before the finish callback arrives.
                if (errorView.getVisibility() == View.VISIBLE && !loadError) {
                    errorView.setVisibility(View.GONE);
                }
                // For type 1, only the backToVC and backToHome markers are honored on finish.
                // Every other type runs the full command parser on the finished URL.
                if (pageType != 1) {
                    handleUrlCommand(url);
                } else {
                    if (url.contains("##backToVC=1")) {
                        closePage();
                    } else if (url.contains("##backToHome=1")) {
                        backToHome();
                    } else {
                        super.onPageFinished(view, url);
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of sub-resources such as images or scripts are ignored. Only a
                // main-frame failure stops loading, clears the cache and shows the error view with
                // its retry button.
                if (!request.isForMainFrame()) {
                    return;
                }
                showExpirePopup();
                LogF.e("web.class", "onReceivedError:url=" + stripQuery(url) + "\ntime=" + System.currentTimeMillis());
                view.stopLoading();
                view.clearCache(true);
                loadError = true;
                errorView.setVisibility(View.VISIBLE);
            }
        });

        webView.loadUrl(url);
    }

    // 日志中去掉查询参数，避免输出登录凭据
    private static String stripQuery(String url) {
        if (url == null) {
            return null;
        }
        int index = url.indexOf('?');
        return index >= 0 ? url.substring(0, index) : url;
    }

    /**
     * Creates the LoadingDialog once, and dismisses any showing instance before showing it again.
     * showExpirePopup dismisses it later.
     */
    private void registerResultReceiver() {
        if (null == loadingDialog) {
            this.loadingDialog = new LoadingDialog(this);
        }

        if (this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }

        this.loadingDialog.show();
    }

    /**
     * Only dismisses the loading dialog, and does nothing if it was never created.
     */
    private void showExpirePopup() {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismissLoading();
        }
    }

    /**
     * Adds a single Referer header equal to baseUrl; an empty baseUrl is sent as an empty header
     * value.
     */
    public void loadURLWithHTTPHeaders(String url) {
        Map<String, String> header = new HashMap<>();
        header.put("Referer", baseUrl);
        webView.loadUrl(url, header);
    }

    private boolean isLoginHost(String target) {
        if (target == null) {
            return false;
        }
        String origin = TextUtil.isEmptyString(baseUrl) ? getIntent().getStringExtra("url") : baseUrl;
        if (origin == null) {
            return false;
        }
        Uri base = Uri.parse(origin);
        Uri uri = Uri.parse(target);
        String scheme = uri.getScheme();
        if (base.getHost() == null || base.getScheme() == null || scheme == null) {
            return false;
        }
        return base.getHost().equalsIgnoreCase(uri.getHost())
                && ("https".equalsIgnoreCase(scheme) || base.getScheme().equalsIgnoreCase(scheme));
    }

    private String appendLoginParams(String url, String token) {
        if (url.contains("?")) {
            url = url + "&";
        } else {
            url = url + "?";
        }
        url += "openId=" + token;
        return url + "&from=" + "Android" + "&token=" + "API_TOKEN_PLACEHOLDER";
    }

    @Override
    public void onClick(View v) {
        // The retry button reloads the current page.
        if (v.getId() == R.id.activity_web_retry) {
            webView.reload();
            super.onClick(v);
            return;
        }
        // Any other click acts as back. It closes when there is no history or the URL carries
        // backToVC=1, goes home on backToHome=1, and otherwise steps back in history.
        if ((!webView.canGoBack()) || webView.getUrl().contains("##backToVC=1")) {
            this.closePage();
        } else {
            if (webView.getUrl().contains("##backToHome=1")) {
                this.backToHome();
            } else {
                webView.goBack();
            }
        }
        super.onClick(v);
    }

    private void closePage() {
        finish();
    }

    /**
     * Only type 1 sets result code 20 with an Intent for Main before finishing. Other types just
     * finish.
     */
    private void backToHome() {
        if (pageType == 1) {
            Intent intent = new Intent(WebActivity.this, Main.class);
            setResult(20, intent);
        }
        finish();
    }

    /**
     * Reads the text after the first '##' as &-separated key=value pairs, with values URL-decoded
     * as UTF-8. It acts on the first match in this order: the listed title value hides the title,
     * backToVC=1 closes, backToHome=1 goes home, needLogIn=1 handles login, type=1 opens the
     * ticket list. Pairs without '=' are skipped, and k= stores an empty value because split drops
     * the trailing empty piece.
     */
    private void handleUrlCommand(String encodePara) {
        try {
            if (encodePara.contains("##")) {
                String[] strArr = encodePara.split("##");
                String[] para = strArr[1].split("&");
                Map<String, String> map = new HashMap<>();
                for (String str : para) {
                    if (str.contains("=")) {
                        String[] keyPairs = str.split("=");
                        if (keyPairs.length == 1) {
                            map.put(keyPairs[0], "");
                        } else {
                            map.put(keyPairs[0], URLDecoder.decode(keyPairs[1], "utf-8"));
                        }
                    }
                }
                if (map.containsKey("title") && "旅游".equals(map.get("title"))) {
                    title.setVisibility(View.GONE);
                } else if (map.containsKey("backToVC") && "1".equals(map.get("backToVC"))) {
                    closePage();
                } else if (encodePara.contains("##backToHome=1")) {
                    backToHome();
                } else if (map.containsKey("needLogIn") && "1".equals(map.get("needLogIn"))) {
                    // A login command from another host is ignored here, so the token is not
                    // appended to that URL.
                    if (!isLoginHost(encodePara)) {
                        return;
                    }
                    UserInfoResult userInfo = MyApplication.getInstance().getUserInfo();
                    pendingUrl = encodePara.substring(0, encodePara.indexOf("##"));
                    // With no login or an empty token, this opens Login (type 4, request 0) and
                    // blocks navigation until onActivityResult. Otherwise it reloads pendingUrl
                    // with the token at once.
                    if (!userInfo.isLogin() || TextUtil.isEmptyString(userInfo.getUserToken())) {
                        Intent intent = new Intent(WebActivity.this, Login.class);
                        intent.putExtra("type", 4);
                        startActivityForResult(intent, 0);
                        waitingForLogin = true;
                    } else {
                        String url = appendLoginParams(pendingUrl, userInfo.getUserToken());
                        webView.loadUrl(url);
                    }
                } else if ("1".equals(map.get("type"))) {
                    openTicketList(map);
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            showExpirePopup();
        }
    }

    /**
     * Start place: startPlaceType 2 gives a single station aliased by cityName, 0 gives a
     * destination, and any other value, including a missing one, gives a city. End place:
     * targetPlaceType 2 gives a station, 1 gives a city, and anything else gives a destination,
     * all aliased by stopName.
     */
    private void openTicketList(Map<String, String> map) {
        if (null == map) {
            Toast.showShortToast(WebActivity.this, "参数异常");
        } else {
            CityModel startCity = new CityModel();
            if ("2".equals(map.get("startPlaceType"))) {
                startCity.setType(PlaceType.STATION);
                List<StationModel> stations = new ArrayList<>();
                StationModel station = new StationModel();
                station.setAlias(map.get("cityName"));
                station.setStationNo(map.get("startPlaceNo"));
                stations.add(station);
                startCity.setStations(stations);
            } else if ("0".equals(map.get("startPlaceType"))) {
                startCity.setAlias(map.get("cityName"));
                startCity.setCityNo(map.get("startPlaceNo"));
                startCity.setType(PlaceType.DESTINATION);
            } else {
                startCity.setAlias(map.get("cityName"));
                startCity.setCityNo(map.get("startPlaceNo"));
                startCity.setType(PlaceType.CITY);
            }

            CityModel endCity = new CityModel();
            if ("2".equals(map.get("targetPlaceType"))) {
                endCity.setType(PlaceType.STATION);
                List<StationModel> endStations = new ArrayList<>();
                StationModel endStation = new StationModel();
                endStation.setStationNo(map.get("targetPlaceNo"));
                endStation.setAlias(map.get("stopName"));
                endStations.add(endStation);
                endCity.setStations(endStations);
            } else {
                if ("1".equals(map.get("targetPlaceType"))) {
                    endCity.setCityNo(map.get("targetPlaceNo"));
                    endCity.setAlias(map.get("stopName"));
                    endCity.setType(PlaceType.CITY);
                } else {
                    endCity.setAlias(map.get("stopName"));
                    endCity.setCityNo(map.get("targetPlaceNo"));
                    endCity.setType(PlaceType.DESTINATION);
                }
            }

            // The first entry of the 30-day travel date section is sent as the selected time, and
            // the whole list as dates. The casts depend on the element and list types that
            // CalendarUtil returns.
            List dateList = CalendarUtil.getTravelDateSectionNew(30);
            Intent intent = new Intent(WebActivity.this, TicketShiftList.class);
            Bundle data = new Bundle();
            data.putSerializable("startCity", startCity);
            data.putSerializable("endCity", endCity);
            data.putParcelable("time", (Parcelable) dateList.get(0));
            data.putSerializable("dates", (Serializable) dateList);
            intent.putExtra("data", data);
            startActivity(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same back handling as onClick. The method returns false for every key, back included.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((!webView.canGoBack()) || webView.getUrl().contains("##backToVC=1")) {
                this.closePage();
            } else {
                if (webView.getUrl().contains("##backToHome=1")) {
                    this.backToHome();
                } else {
                    webView.goBack();
                }
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 10 counts as a finished login. The method clears waitingForLogin and takes
        // pendingUrl, or else the current page URL. Only if the user is logged in with a token and
        // the URL is on the login host does it strip any '##' command, append login parameters and
        // reload. Other result codes leave waitingForLogin unchanged.
        if (resultCode == 10) {
            waitingForLogin = false;
            UserInfoResult userInfo = MyApplication.getInstance().getUserInfo();
            if (!TextUtil.isEmptyString(pendingUrl)) {
                url = pendingUrl;
                pendingUrl = "";
            } else {
                url = webView.getUrl();
            }
            if (userInfo.isLogin() && !TextUtil.isEmptyString(userInfo.getUserToken()) && isLoginHost(url)) {
                if (url.contains("##")) {
                    int signLocation = url.indexOf("##");
                    url = url.substring(0, signLocation);
                }
                url = appendLoginParams(url, MyApplication.getInstance().getUserInfo().getUserToken());
                webView.loadUrl(url);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Stops loading, detaches the child views and destroys the WebView, then drops the field
        // reference.
        super.onDestroy();
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
        webView = null;
    }

    /**
     * Runs runInBackground off the main thread and hands its result to initWebClient on the main
     * thread.
     */
    private class LoadPageTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            initWebClient(result);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            return runInBackground(params);
        }
    }
}
