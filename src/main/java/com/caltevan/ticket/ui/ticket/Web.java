/*
 * Hosts a web page inside the ticket app and connects the page to native login, navigation and
 * sharing. The launching intent supplies title, url and type: the type decides whether the title
 * bar shows and whether login query parameters are appended. An AsyncTask then installs the
 * WebViewClient and loads the URL. Any navigated or finished URL containing "##" is parsed by
 * handleUrlCommand as a command (close, go home, require login, hide title, open the shift list).
 * A login started here returns through onActivityResult with result code 10, which reloads the
 * page with login parameters. The JavaScript object "Share" starts the share board, and its login
 * and jumpToPage calls are honoured only while pageUrl has the launch URL's host.
 */
package com.caltevan.ticket.ui.ticket;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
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

import com.alipay.share.sdk.openapi.APAPIFactory;
import com.alipay.share.sdk.openapi.APMediaMessage;
import com.alipay.share.sdk.openapi.APWebPageObject;
import com.alipay.share.sdk.openapi.IAPApi;
import com.alipay.share.sdk.openapi.SendMessageToZFB;
import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ShareBean;
import com.caltevan.ticket.data.entity.ticket.CityModel;
import com.caltevan.ticket.data.entity.ticket.StationModel;
import com.caltevan.ticket.data.entity.ticket.UserInfoResult;
import com.caltevan.ticket.data.enums.BooleanType;
import com.caltevan.ticket.data.enums.PlaceType;
import com.caltevan.ticket.data.enums.PushCustomType;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.Main;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.auth.AddPhoneNumber;
import com.caltevan.ticket.ui.auth.Login;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.popup.WebLoadDialog;
import com.caltevan.ticket.util.AppUtil;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.ticket.util.CalendarUtil;
import com.caltevan.ticket.util.ImageUtil;
import com.caltevan.ticket.util.IntentUtil;
import com.caltevan.ticket.util.Log.LogF;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网页界面
 */

public class Web extends BaseActivity{
    /**
     * Hidden for page types 1 to 5; for any other type it is initialised with the "title" extra
     * and shown. handleUrlCommand can also hide it.
     */
    @BindView(R.id.web_title)
    Title title;

    @BindView(R.id.web_view)
    WebView webView;

    /**
     * Shown by onReceivedError for main-frame failures; onPageFinished hides it again only when
     * errorShown was not set during that load.
     */
    @BindView(R.id.error_view)
    RelativeLayout errorView;
    //error界面重试按钮
    @BindView(R.id.btn_web_retry)
    TextView reTry;

    /**
     * Shown once in create and dismissed through showExpirePopup when a page finishes, a
     * main-frame error arrives, a command fails to decode or a WeChat pay intent has no handler.
     */
    private WebLoadDialog loadDialog;

    /**
     * Starts as the "url" extra and may be rewritten with login parameters in create.
     * onActivityResult reassigns it to the page reloaded after a login, and PageLoadTask loads
     * whatever value it holds.
     */
    private String url;

    //标记页面是否加载出错
    private boolean errorShown=false;

    //页面类型
    private int pageType=-1;

    //标记是否已经登录成功了
    private boolean loggedIn = false;

    /**
     * Scheme plus host of the launch URL, computed in create. It is sent as the Referer header on
     * WeChat Pay page loads and stays empty when the URL has no slash after the host.
     */
    private String baseUrl="";

    /**
     * Set while the Login screen opened by a needLogIn command is pending. While it is true,
     * shouldOverrideUrlLoading drops ordinary link navigations. It is cleared when a result with
     * code 10 arrives.
     */
    private boolean waitingLogin;
    /**
     * The part of a needLogIn command URL before "##". onActivityResult reloads it after login and
     * then resets it to an empty string so later logins fall back to the current page URL.
     */
    private String pendingUrl;
    //当前显示的页面地址，JS 接口只接受与打开的页面同一站点的页面
    private volatile String pageUrl;

    /**
     * Created in create and used by shareToQQ and shareToQzone. Results come back through
     * onActivityResult with request code 10100 and are delivered to qqListener.
     */
    private Tencent tencentApi;
    private QqShareListener qqListener;
    /**
     * Filled by shareWebPage from a JavaScript share call. Every share method reads it, so they
     * may only run after such a call.
     */
    private ShareBean shareBean;
    private UMWeb umWeb;
    /**
     * Share thumbnail, set by buildShareContent and shareToAlipay (recoloured logo) or by the
     * download in shareWithThumb. shareToWeChat clears it after use so the next WeChat share
     * rebuilds it. onDestroy recycles whatever is left.
     */
    private Bitmap thumbBitmap;

    @Override
    public boolean isDestroyed() {
        return super.isDestroyed();
    }

    /**
     * Setup runs in a fixed order. It shows the loading dialog, reads the intent extras, derives
     * baseUrl and configures the WebView. It then registers the JavaScript bridge and starts
     * PageLoadTask. The page itself is loaded only when that task posts back, after this method
     * has returned.
     */
    @Override
    @JavascriptInterface
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface", "SetJavaScriptEnabled"})
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.web);
        ButterKnife.bind(this);
        initStatusBar(R.color.title);

        // Despite its name this only shows the WebLoadDialog, so the user sees progress before the
        // first page starts.
        registerResultReceiver();

        String t=getIntent().getStringExtra("title");
        url=getIntent().getStringExtra("url");
        pageType = getIntent().getIntExtra("type", -1);
        if (pageType == 1 || pageType == 3 || pageType == 4) {
            title.setVisibility(View.GONE);
            //拼接url添加登录信息
            UserInfoResult infoResult = MyApplication.getInstance().getUserInfo();
            String openID = "";
            if (infoResult.isLogin()) {
                openID = infoResult.getUserToken();
            }
            url = appendLoginParams(url, openID);

            if (pageType==4){
                // Plain "&" is correct here because appendLoginParams always leaves a query string
                // on the URL.
                url=url+"&version=1";
            }
        } else if(pageType == 2||pageType==5){
            title.setVisibility(View.GONE);
        } else {
            title.init(t, this);
            title.setVisibility(View.VISIBLE);
        }


        //添加Http头部信息,将 Referer 改为当前的 Base 信息
        if(url.startsWith("https")){
            if(url.indexOf("/","https://".length())>0){
                baseUrl=url.substring(0,url.indexOf("/","https://".length()));
            }
        }else if(url.startsWith("http")){
            if(url.indexOf("/","http://".length())>0){
                baseUrl=url.substring(0,url.indexOf("/","http://".length()));
            }
        }else {
            baseUrl="https://wap.ticket.example";
        }

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setNeedInitialFocus(false);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setBlockNetworkImage(false);
        // Geolocation data is kept in the app's private "database" directory, which getDir creates
        // if needed.
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webView.getSettings().setGeolocationDatabasePath(dir);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(final String  origin, final GeolocationPermissions.Callback callback) {
                // Each location request asks the user with the requesting origin shown. Because
                // the third callback argument is false, the WebView does not remember the choice,
                // so the same site is asked again on later requests.
                new AlertDialog.Builder(Web.this)
                        .setMessage(origin + " 请求获取您的位置信息")
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);    //注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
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
        // From KitKat on, images load with the page. Older versions defer images, and
        // onPageFinished switches them back on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        }else{
            //页面加载完成后再加载图片
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);

        tencentApi = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        qqListener = new QqShareListener();

        // The page reaches this object as "Share". WebView calls these methods on a background
        // thread, which is why share posts its work to the main looper before touching views and
        // share APIs.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void share(final String title, final String desc, final String webUrl, final String imgUrl) {

                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        shareWebPage(title, desc, webUrl, imgUrl);
                    }
                });
            }

            @JavascriptInterface
            public void login(final String loginToken) {

                LogF.e("web.class", "login");
                // Ignored unless the current page is on the same host as the launch URL. Otherwise
                // the token is stored as the user's login and refreshed from the server.
                if (!isOwnSite()) {
                    return;
                }
                saveLoginToken(loginToken);

            }

            @JavascriptInterface
            public void jumpToPage(final String pushType) {
                LogF.e("web.class", "jumpToPage:" + pushType);
                if (!isOwnSite()) {
                    return;
                }
                // Surrounding whitespace is trimmed so a padded type string still maps to a
                // PushCustomType.
                jumpToPushPage(pushType.trim());
            }
        }, "Share");

        // Its background step does no work and returns false. onPostExecute then runs on the main
        // thread to install the WebViewClient and load url.
        PageLoadTask pageLoadTask = new PageLoadTask();
        pageLoadTask.execute(new Void[0]);

        reTry.setOnClickListener(this);
        // Downloads are not handled in the WebView; each download URL is handed to whichever app
        // answers ACTION_VIEW.
        webView.setDownloadListener(new DownloadStarter());
    }

    /**
     * 当前页面是否与打开的页面同一站点
     */
    private boolean isOwnSite() {
        String host = Uri.parse(getIntent().getStringExtra("url")).getHost();
        return host != null && pageUrl != null && host.equals(Uri.parse(pageUrl).getHost());
    }

    private void jumpToPushPage(String pType) {

        // If the user is logged out and the target needs login, Login is opened with the target
        // page so it can continue from there. Targets 2, 3 and 5 are Main tabs, opened with
        // CLEAR_TOP after CacheActivity.finishActivity runs. Any other target starts the type's
        // own activity class.
        final PushCustomType pushType = PushCustomType.valuesOf(pType);

        UserInfoResult infoResult = MyApplication.getInstance().getUserInfo();

        if (!infoResult.isLogin() && pushType.getNeedLogin()) {
            Intent intent = new Intent(context, Login.class);
            intent.putExtra("isUPush", true);
            intent.putExtra("type", pushType.getJumpPage());
            context.startActivity(intent);
        } else {
            if (pushType.getJumpPage() == 2 || pushType.getJumpPage() == 3 || pushType.getJumpPage() == 5) {
                Intent intent = new Intent(context, Main.class);
                intent.putExtra("page", pushType.getJumpPage());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                CacheActivity.finishActivity();
            } else {
                Intent intent = new Intent(context, pushType.getCls());
                context.startActivity(intent);
            }
        }
    }

    /**
     * 显示网页加载框
     */
    private void registerResultReceiver() {
        // Reuses one dialog per activity; a dialog that is already showing is dismissed first so
        // show starts it afresh.
        if (loadDialog == null) {
            loadDialog = new WebLoadDialog(this);
        }

        if (loadDialog.isShowing()) {
            loadDialog.dismiss();
        }

        loadDialog.show();
    }

    //关闭网页加载框
    private void showExpirePopup() {
        // Closes the loading indicator through dismissLoading; the null check covers calls made
        // before the dialog exists.
        if (loadDialog != null) {
            loadDialog.dismissLoading();
        }
    }
    //对指定的HTTP URL 加上Http请求的头部值
    public void loadURLWithHTTPHeaders(String url) {
        // Used only for wx.tenpay.com pages, which get baseUrl as their Referer. All other loads
        // send no extra headers.
        Map<String, String> extraHeaders = new HashMap<String, String>();
        //添加Http头部信息
        extraHeaders.put("Referer", baseUrl);
        webView.loadUrl(url, extraHeaders);
    }

    private String appendLoginParams(String url, String openId) {
        String urlLink = url;
        boolean containQuestion = url.contains("?");
        if (containQuestion) {
            urlLink = urlLink + "&";
        } else {
            urlLink = urlLink + "?";
        }
        urlLink = urlLink + "openId=" + openId;
        urlLink = urlLink + "&from=" + "Android";
        urlLink = urlLink + "&token=" + "YOUR_API_TOKEN";
        return urlLink;
    }

    @Override
    public void onClick(View v) {
        // Retry reloads the current page without touching the error view. onPageFinished hides the
        // error view if the reload succeeds.
        if (v.getId() == R.id.btn_web_retry) {
            webView.reload();
            super.onClick(v);
            return;
        }
        // Same rule as the back key. With history and no backToVC marker, a backToHome marker
        // leaves for home and anything else steps back. With no history or with a backToVC marker
        // the page exits.
        if (webView.canGoBack()&&!webView.getUrl().contains("##backToVC=1")) {
            //判断当前若包含此字段，则直接返回主页，否则返回上一个界面
            if (webView.getUrl().contains("##backToHome=1")){
                backToHome();
            }else {
                webView.goBack();
            }
        } else {
            exitPage();
        }

        super.onClick(v);
    }

    /**
     * If a JavaScript login succeeded during this visit, Main is opened on page 9 before this
     * screen closes.
     */
    private void exitPage() {
        if (loggedIn) {
            super.backToMain(9);
        }
        finish();
    }

    /**
     * After a JavaScript login this goes to Main page 9. Otherwise type 1 hands result code 20
     * back to its caller and type 5 starts Main; any other type simply closes.
     */
    private void backToHome(){
        if (loggedIn) {
            super.backToMain(9);
        } else {
            if(pageType==1){
                setResult(20,new Intent(Web.this,Main.class));
            }else if(pageType==5){
                startActivity(new Intent(Web.this,Main.class));
            }
        }
        finish();
    }

    private void handleUrlCommand(String value) {
        try {
            if (value.contains("##")) {
                String[] paras = value.split("##")[1].split("&");
                Map<String, String> params = new HashMap<>();
                for (String param : paras) {
                    if (param.contains("=")) {
                        String[] ps = param.split("=");
                        if (ps.length == 1) {
                            params.put(ps[0], "");
                        } else {
                            params.put(ps[0], URLDecoder.decode(ps[1],"utf-8"));
                        }
                    }
                }
                // The branches are checked in a fixed priority order and at most one runs: title,
                // backToVC, backToHome, needLogIn, then type=1.
                if (params.containsKey("title") && "旅游".equals(params.get("title"))) {
                    title.setVisibility(View.GONE);
                } else if (params.containsKey("backToVC") && "1".equals(params.get("backToVC"))) {
                    exitPage();
                } else if (value.contains("##backToHome=1")) {
                    backToHome();
                } else if (params.containsKey("needLogIn") && "1".equals(params.get("needLogIn"))) {
                    //如果需要登录但是当前未登录则需要走登录逻辑
                    UserInfoResult infoResult = MyApplication.getInstance().getUserInfo();

                    pendingUrl = value.substring(0, value.indexOf("##"));

                    // A missing login or an empty token sends the user to Login with type 4 and
                    // request code 0. waitingLogin then blocks link navigation until result code
                    // 10 comes back.
                    if (!infoResult.isLogin() || TextUtil.isEmptyString(infoResult.getUserToken())) {
                        Intent intent = new Intent(Web.this, Login.class);
                        intent.putExtra("type", 4);
                        startActivityForResult(intent, 0);
                        waitingLogin = true;
                    } else {
                        // Already logged in: the page is reloaded straight away with the user's
                        // token as openId.
                        String openId = infoResult.getUserToken();
                        String loginUrl = appendLoginParams(pendingUrl, openId);
                        webView.loadUrl(loginUrl);
                    }
                } else if ("1".equals(params.get("type"))) {
                    openTicketList(params);
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            showExpirePopup();
        }
    }

    private void openTicketList(Map<String, String> params) {
        if (params == null) {
            Toast.showShortToast(Web.this, "参数异常");
        } else {
            // Start place type "2" means a single station, "0" a destination, and anything else a
            // city. For the end place, "2" is a station, "1" a city and anything else a
            // destination, so the two defaults differ.
            CityModel pStartCity = new CityModel();
            if ("2".equals(params.get("startPlaceType"))) {
                pStartCity.setType(PlaceType.STATION);
                List<StationModel> tempStatins = new ArrayList<>();
                StationModel tempStation = new StationModel();
                tempStation.setAlias(params.get("cityName"));
                tempStation.setStationNo(params.get("startPlaceNo"));
                tempStatins.add(tempStation);
                pStartCity.setStations(tempStatins);
            } else if ("0".equals(params.get("startPlaceType"))) {
                pStartCity.setAlias(params.get("cityName"));
                pStartCity.setCityNo(params.get("startPlaceNo"));
                pStartCity.setType(PlaceType.DESTINATION);
            } else {
                pStartCity.setAlias(params.get("cityName"));
                pStartCity.setCityNo(params.get("startPlaceNo"));
                pStartCity.setType(PlaceType.CITY);
            }
            CityModel pEndCity = new CityModel();
            if ("2".equals(params.get("targetPlaceType"))) {
                pEndCity.setType(PlaceType.STATION);
                List<StationModel> tempStatins = new ArrayList<>();
                StationModel tempStation = new StationModel();
                tempStation.setStationNo(params.get("targetPlaceNo"));
                tempStation.setAlias(params.get("stopName"));
                tempStatins.add(tempStation);
                pEndCity.setStations(tempStatins);
            } else if ("1".equals(params.get("targetPlaceType"))) {
                pEndCity.setCityNo(params.get("targetPlaceNo"));
                pEndCity.setAlias(params.get("stopName"));
                pEndCity.setType(PlaceType.CITY);
            } else {
                pEndCity.setAlias(params.get("stopName"));
                pEndCity.setCityNo(params.get("targetPlaceNo"));
                pEndCity.setType(PlaceType.DESTINATION);
            }
            // The first of the 30-day travel dates becomes the selected date and the whole list is
            // passed along. This relies on the elements being Parcelable and the list being
            // Serializable.
            List dates = CalendarUtil.getTravelDateSectionNew(30);
            Intent pIntent = new Intent(Web.this, TicketShiftList.class);
            Bundle pBundle = new Bundle();
            pBundle.putSerializable("startCity", pStartCity);
            pBundle.putSerializable("endCity", pEndCity);
            pBundle.putParcelable("time", (Parcelable) dates.get(0));
            pBundle.putSerializable("dates", (Serializable) dates);
            pIntent.putExtra("data", pBundle);
            startActivity(pIntent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back follows the same history and marker rules as onClick. The method never calls super
        // and returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (webView.canGoBack()&&!webView.getUrl().contains("##backToVC=1")) {
                if (webView.getUrl().contains("##backToHome=1")){
                    backToHome();
                }else {
                    webView.goBack();
                }
            } else {
                exitPage();
            }
        }

        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 10100 is the QQ SDK's request code; its results go to qqListener, and the listed result
        // codes are also passed to handleResultData.
        if (requestCode == 10100) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
            if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                Tencent.handleResultData(data, qqListener);
            }
        }

        // Result code 10 ends a login round trip. The page to reload is pendingUrl if one was
        // saved, otherwise the current WebView URL. Its "##" command part is cut off and login
        // parameters are appended. If the user is still not logged in or has no token, nothing is
        // reloaded.
        if (resultCode == 10) {
            waitingLogin = false;
            //添加登录信息
            UserInfoResult infoResult = MyApplication.getInstance().getUserInfo();
            if (!TextUtil.isEmptyString(pendingUrl)) {
                url = pendingUrl;
                pendingUrl = "";
            } else {
                url = webView.getUrl();
            }

            if (infoResult.isLogin() && !TextUtil.isEmptyString(infoResult.getUserToken())) {
                if (url.contains("##")) {
                    int index = url.indexOf("##");
                    url = url.substring(0, index);
                }
                url = appendLoginParams(url, MyApplication.getInstance().getUserInfo().getUserToken());

                webView.loadUrl(url);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The WebView is stopped, emptied and destroyed after super.onDestroy, and the field is
        // nulled so it is not used again.
        super.onDestroy();
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
        webView = null;
        if (thumbBitmap != null) {
            thumbBitmap.recycle();
        }
    }

    /**
     * 保存登录token值
     */
    private void saveLoginToken(String token) {
        // Replaces the stored user with a minimal record: the token, phone marked verified, an
        // empty password and logged in. fetchUserInfo then fills in the real data from the server.
        UserInfoResult result = new UserInfoResult();
        result.setUserToken(token);
        result.setPhoneVerify(BooleanType.TRUE);
        result.setPassword("");
        result.setLogin(true);

        MyApplication.getInstance().setUserInfo(result);
        //获取一次数据
        fetchUserInfo(token);
    }

    /**
     * 刷新用户信息
     */
    private void fetchUserInfo(String token) {
        // On a successful response loggedIn is set, so leaving this page opens Main page 9. A
        // verified phone number is merged into the stored user and the login flag is set again.
        // Without one, AddPhoneNumber opens with request code 0. A failed response changes
        // nothing.
        NetTicket.getUserInfo(true, token, new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                handleUserInfo((UserInfoResult) result);
            }

            public void handleUserInfo(UserInfoResult userResult) {

                if (userResult.isSucceed()) {
                    loggedIn = true;

                    if (userResult.getPhoneVerify().isType()&&!TextUtil.isEmptyString(userResult.getPhone())) {
                        userResult.setLogin(true);
                        MyApplication.getInstance().updateUserInfo(userResult);

                        UserInfoResult userInfo = MyApplication.getInstance().getUserInfo();
                        userInfo.setLogin(true);
                        MyApplication.getInstance().setUserInfo(userInfo);

                    } else {
                        Intent intent = new Intent(Web.this, AddPhoneNumber.class);
                        intent.putExtra("type", 1);
                        Web.this.startActivityForResult(intent, 0);
                    }
                }
            }
        });
    }


    /**
     * Reached from the JavaScript share call through the main-looper post, so the share board
     * opens on the UI thread.
     */
    private void shareWebPage(String title, String desc, String webUrl, String imgUrl) {
        shareBean = new ShareBean();
        shareBean.setDescription(desc);
        shareBean.setIconUrl(imgUrl);
        shareBean.setTitle(title);
        shareBean.setWebUrl(webUrl);

        buildShareContent();
    }

    private void buildShareContent() {
        UMImage thumb;
        // An empty icon URL or one without an http or https scheme is replaced by a recoloured
        // copy of the app logo. That copy is kept in thumbBitmap, so shareWithThumb later reuses
        // it instead of downloading.
        if (TextUtil.isEmptyString(shareBean.getIconUrl()) || !(shareBean.getIconUrl().startsWith("http://") || shareBean.getIconUrl().startsWith("https://"))) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
            thumbBitmap = ImageUtil.changeColor(bitmap);
            thumb = new UMImage(Web.this, thumbBitmap);
        }else {
            thumb=new UMImage(Web.this, shareBean.getIconUrl());
        }
        umWeb = new UMWeb(shareBean.getWebUrl());
        umWeb.setThumb(thumb);
        umWeb.setDescription(shareBean.getDescription());
        umWeb.setTitle(shareBean.getTitle());

        openShareBoard();
    }

    /**
     * These keywords identify the five custom share-board buttons; the board listener compares the
     * clicked platform's keyword against them.
     */
    private final String wechatKeyword = "umeng_wechat_custom";
    private final String wxCircleKeyword = "umeng_wxcircle_custom";
    private final String alipayKeyword = "umeng_alipay_custom";
    private final String qqKeyword = "umeng_qq_custom";
    private final String qzoneKeyword = "umeng_qzone_custom";
    private final String wechatShareKey = "umeng_socialize_wechat";
    private final String wxCircleShareKey = "umeng_socialize_wxcircle";
    private final String alipayShareKey = "umeng_socialize_alipay";
    private final String qqShareKey = "umeng_socialize_qq";
    private final String qzoneShareKey = "umeng_socialize_qzone";

    private ShareBoardlistener shareBoardListener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform platform, SHARE_MEDIA share_media) {
            // The custom buttons arrive with a null SHARE_MEDIA and are routed by keyword. Clicks
            // that carry a SHARE_MEDIA value are ignored.
            if (share_media == null) {
                if (platform.mKeyword.equals(wechatKeyword)) {
                    shareWithThumb(wechatKeyword);
                } else if (platform.mKeyword.equals(wxCircleKeyword)) {
                    shareWithThumb(wxCircleKeyword);
                } else if (platform.mKeyword.equals(alipayKeyword)) {
                    shareToAlipay();
                } else if (platform.mKeyword.equals(qqKeyword)) {
                    shareToQQ();
                } else if (platform.mKeyword.equals(qzoneKeyword)) {
                    shareToQzone();
                }
            }
        }
    };

    /**
     * Opens the board titled for sharing with friends, holding the five custom buttons in the
     * order WeChat, Moments, QQ, Qzone, Alipay.
     */
    private void openShareBoard() {
        //打开分享面板
        ShareBoardConfig config = new ShareBoardConfig();
        config.setTitleText("分享给朋友");
        new ShareAction(Web.this).
                addButton(wechatKeyword, wechatKeyword, wechatShareKey, wechatShareKey).
                addButton(wxCircleKeyword, wxCircleKeyword, wxCircleShareKey, wxCircleShareKey).
                addButton(qqKeyword, qqKeyword, qqShareKey, qqShareKey).
                addButton(qzoneKeyword, qzoneKeyword, qzoneShareKey, qzoneShareKey).
                addButton(alipayKeyword, alipayKeyword, alipayShareKey, alipayShareKey)
                .setShareboardclickCallback(shareBoardListener)
                .open(config);
    }

    private void shareToQzone() {
        // Request type 1 is an image-and-text share. When the icon URL is empty, an
        // android.resource URI of the app logo is sent instead. A non-empty icon string is passed
        // through even if it is not http.
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareBean.getTitle());
        params.putString("summary", shareBean.getDescription());
        params.putString("targetUrl", shareBean.getWebUrl());
        ArrayList<String> imageUrls = new ArrayList<String>();
        if (TextUtil.isEmptyString(shareBean.getIconUrl())) {
            imageUrls.add("android.resource://" + getApplicationContext().getPackageName() + "/" + R.mipmap.logo);
        } else {
            imageUrls.add(shareBean.getIconUrl());
        }
        params.putStringArrayList("imageUrl", imageUrls);
        tencentApi.shareToQzone(Web.this, params, qqListener);
    }

    private void shareToQQ() {
        // Follows the same icon rule as shareToQzone, and also sends the app name and an empty
        // cflag.
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);//设置分享的内容类型, 图文分享(普通分享)
        params.putString("title", shareBean.getTitle());
        params.putString("summary", shareBean.getDescription());
        params.putString("targetUrl", shareBean.getWebUrl());
        if (TextUtil.isEmptyString(shareBean.getIconUrl())) {
            params.putString("imageUrl", "android.resource://" + getApplicationContext().getPackageName() + "/" + R.mipmap.logo);
        } else {
            params.putString("imageUrl", shareBean.getIconUrl());
        }
        params.putString("appName", getResources().getString(com.chad.library.R.string.app_name));
        params.putString("cflag", "");
        tencentApi.shareToQQ(Web.this, params, qqListener);
    }

    private void shareToAlipay() {
        // Shows a toast and stops if Alipay is missing. Otherwise it uses the same thumbnail rule
        // as buildShareContent: the recoloured logo as a bitmap, or the icon URL as thumbUrl. Each
        // request gets a transaction "WebShare" plus the current milliseconds.
        if (!AppUtil.checkAliPayInstalled(this)) {
            Toast.showShortToast(this, "支付宝未安装！");
        } else {
            String appId = "YOUR_ALIPAY_APP_ID";
            IAPApi api = APAPIFactory.createZFBApi(getApplicationContext(), appId, false);
            APWebPageObject webPageObject = new APWebPageObject();
            webPageObject.webpageUrl = shareBean.getWebUrl();
            APMediaMessage message = new APMediaMessage();
            message.mediaObject = webPageObject;
            message.title = shareBean.getTitle();
            message.description = shareBean.getDescription();
            if (TextUtil.isEmptyString(shareBean.getIconUrl()) || !(shareBean.getIconUrl().startsWith("http://")||shareBean.getIconUrl().startsWith("https://"))) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                thumbBitmap = ImageUtil.changeColor(bitmap);
                message.setThumbImage(thumbBitmap);
            }else {
                message.thumbUrl = shareBean.getIconUrl();
            }
            SendMessageToZFB.Req req = new SendMessageToZFB.Req();
            req.transaction = "WebShare" + String.valueOf(System.currentTimeMillis());
            req.message = message;
            api.sendReq(req);
        }
    }

    /**
     * Only errors are reported to the user, as a toast with the SDK's message; completion and
     * cancel do nothing.
     */
    class QqShareListener implements IUiListener {
        @Override
        public void onComplete(Object o) {

        }

        @Override
        public void onError(UiError uiError) {
            Toast.showShortToast(Web.this, uiError.errorMessage);
        }

        @Override
        public void onCancel() {

        }
    }

    private void shareWithThumb(final String keyword) {
        // A thumbnail already in thumbBitmap, such as the logo set by buildShareContent, is used
        // without downloading.
        if (thumbBitmap != null) {
            shareToWeChat(keyword);
            return;
        }

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().
                url(shareBean.getIconUrl()).
                build();
        Call call = client.newCall(request);
        // OkHttp runs these callbacks on a background thread, so the result is posted to
        // shareHandler with what=1 and the keyword, and shareToWeChat then runs on the main
        // thread. A failed download falls back to the recoloured logo.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Bitmap oldBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                thumbBitmap = ImageUtil.changeColor(oldBitmap);
                Message message = new Message();
                message.obj = keyword;
                message.what = 1;
                shareHandler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = response.body().byteStream();
                // If the body does not decode as an image, thumbBitmap is null and the WeChat
                // message is sent without a thumbnail.
                thumbBitmap = BitmapFactory.decodeStream(is);
                Message message = new Message();
                message.obj = keyword;
                message.what = 1;
                shareHandler.sendMessage(message);
            }
        });
    }

    private void shareToWeChat(final String keyword) {
        String APP_ID = "YOUR_WECHAT_APP_ID";

        IWXAPI idwxApi_Test = WXAPIFactory.createWXAPI(this, APP_ID, true);
        idwxApi_Test.registerApp(APP_ID);

        // Proceeds only when WeChat is installed and its API level supports timeline sharing;
        // otherwise a toast reports it missing.
        if (idwxApi_Test.isWXAppInstalled() && idwxApi_Test.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.TIMELINE_SUPPORTED_SDK_INT) {
            IWXAPI idwxApi = WXAPIFactory.createWXAPI(this, APP_ID);
            WXWebpageObject wxWebpageObject = new WXWebpageObject();
            wxWebpageObject.webpageUrl = shareBean.getWebUrl();
            WXMediaMessage wxMediaMessage = new WXMediaMessage(wxWebpageObject);
            wxMediaMessage.title = shareBean.getTitle();
            wxMediaMessage.description = shareBean.getDescription();
            if (thumbBitmap != null) {
                byte[] imgBytes = AppUtil.bmpToByteArray(thumbBitmap, false);
                // The thumbnail must fit in 32768 bytes. Example: a 50000-byte encoding is redone
                // with ImageUtil.bitmap2Bytes and argument 32. If that still exceeds 32768, the
                // recoloured logo is encoded instead.
                if (imgBytes.length > 32768) {
                    imgBytes = ImageUtil.bitmap2Bytes(thumbBitmap, 32);
                    if (imgBytes.length > 32768) {
                        Bitmap oldBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                        thumbBitmap = ImageUtil.changeColor(oldBitmap);
                        imgBytes = AppUtil.bmpToByteArray(thumbBitmap, true);
                    }
                }

                wxMediaMessage.thumbData = imgBytes;
                // Cleared after use so the next WeChat share builds or downloads a fresh
                // thumbnail.
                thumbBitmap = null;
            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.message = wxMediaMessage;
            // The WeChat button shares to a chat session; the Moments button, the only other
            // caller, shares to the timeline.
            if (keyword.equals(wechatKeyword)) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            req.transaction = AppUtil.buildTransaction("webpage");
            idwxApi.sendReq(req);
        } else {
            Toast.showShortToast(this, "微信未安装！");
        }
    }

    @SuppressLint("HandlerLeak")
    Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    shareToWeChat((String) msg.obj);
                    break;
                }
                default:
                    break;

            }
        }
    };

    class DownloadStarter implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

            // The download URL is opened by whichever app handles ACTION_VIEW for it.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    private class PageLoadTask extends AsyncTask {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected Object doInBackground(Object[] params) {
            return checkReady((Void[]) params);
        }

        @Override
        protected void onPostExecute(Object o) {
            setupAndLoad((Boolean) o);
        }

        /**
         * Always false; setupAndLoad ignores the value it receives.
         */
        protected Boolean checkReady(Void... params) {
            return false;
        }

        protected void setupAndLoad(Boolean Nothing) {

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String value) {
                    LogF.e("web.class", "shouldOverrideUrlLoading:url=" + value+"\ntime="+System.currentTimeMillis());
                    if (value.contains("##")) {
                        handleUrlCommand(value);
                    } else if (value.startsWith("tel:")) {
                        // Drops the four characters of "tel:", so "tel:123" dials "123".
                        String phone = value.substring(4, value.length());
                        IntentUtil.call(Web.this, phone);
                    } else if (value.startsWith("weixin://wap/pay?")) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(value));
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toast.showShortToast(Web.this, "请安装微信最新版！");
                            showExpirePopup();
                        }
                    } else if (value.startsWith("https://wx.tenpay.com/")) {
                        loadURLWithHTTPHeaders(value);
                    } else {
                        if (!waitingLogin) {
                            view.loadUrl(value);
                        }
                    }
                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    LogF.e("web.class","onPageStarted:url="+url+"\ntime="+System.currentTimeMillis());
                    errorShown = false;
                    pageUrl = url;
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    showExpirePopup();
                    LogF.e("web.class","onPageFinished:url="+url+"\ntime="+System.currentTimeMillis());
                    if (!webView.getSettings().getLoadsImagesAutomatically()) {
                        // android 4.4以下加载图片
                        webView.getSettings().setLoadsImagesAutomatically(true);
                    }
                    if (errorView.getVisibility() == View.VISIBLE && !errorShown) {
                        errorView.setVisibility(View.GONE);
                    }
                    // Pages of any type other than 1 run the full command parser on each finished
                    // URL. Type 1 only reacts to the close and home markers.
                    if (pageType!=1) {
                        handleUrlCommand(url);
                    }else {
                        if (url.contains("##backToVC=1")) {
                            exitPage();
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
                    // Errors for images, scripts and other sub-resources are ignored; only a
                    // main-frame failure closes the dialog, stops loading, clears the cache and
                    // shows the error view. errorShown keeps onPageFinished from hiding that view
                    // for this load.
                    if (!request.isForMainFrame()) {
                        return;
                    }
                    showExpirePopup();
                    LogF.e("web.class","onReceivedError:url="+url+"\ntime="+System.currentTimeMillis());
                    view.stopLoading();
                    view.clearCache(true);

                    errorShown = true;
                    errorView.setVisibility(View.VISIBLE);
                }
            });

            // The first load sends no extra headers, unlike the wx.tenpay.com loads.
            webView.loadUrl(url);
        }
    }

}
