/*
 * Hosts a full-screen web page in a BstWebWidget and turns the URLs it visits into native actions.
 * initCreate reads title, url and bizTabCode from the intent extras, loads the page, and wires the
 * widget's listener so that each navigation and each finished page goes through handleUrl, which
 * first asks isBackUrl whether to close. Pages and embedding screens steer the flow through shared
 * state: backUrlList and backDecodeList hold exit URLs, payBackUrl and payBackDecodeUrl hold
 * payment return URLs, and the optional customWebListener and bridgeWebListener take over parts of
 * the routing. Payment results arrive by three routes (the return URL, the Alipay broadcast
 * receiver and onResume), and each ends in customWebListener.onPayResult when a listener is set.
 */
package com.caltevan.base.web;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alipay.sdk.app.PayTask;
import com.caltevan.base.BaseApplication;
import com.caltevan.base.R;
import com.caltevan.base.data.bean.CommonParam;
import com.caltevan.base.data.enums.YesNo;
import com.caltevan.base.data.global.AlipayPayParams;
import com.caltevan.base.databinding.ActivityLibWebBinding;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.mvp.IBaseModel;
import com.caltevan.base.util.AlipayUtil;
import com.caltevan.base.util.BaseParamUtil;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.WechatUtil;
import com.caltevan.base.util.log.LogF;
import com.caltevan.base.web.bridge.BstJsApi;
import com.caltevan.base.web.bridge.BstWebWidget;
import com.caltevan.base.web.bridge.CompletionHandler;
import com.caltevan.base.web.bridge.OnJsApi;
import com.caltevan.base.web.presenter.BaseWebPresenter;
import com.caltevan.base.widget.tmap.OnLocationListener;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.TextUtil;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;

import callback.MediaTypes;
import viewclick.ClickObservables;
import event.MessageEvent;
import order.OrderInfo;
import task.ShowMessageTask;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * @describe 公用WebView
 */
public class BaseWebActivity extends BaseLibActivity<BaseWebPresenter, ActivityLibWebBinding> implements BaseWebPresenter.BaseWebView, OnJsApi {

    /**
     * 默认下标
     */
    public final static int DEFAULT_INDEX = 0;

    /**
     * Same widget as mDataBinding.baseWebView; the code below reaches it under both names.
     */
    protected BstWebWidget bstWebWidget;

    /**
     * 定义自定义Listener
     */
    public OnCustomWebListener customWebListener;
    //注册支付宝回调
    public AlipayResultReceiver receiver;
    //是否支付回调
    public boolean isPayResult = false;
    //桥接监听
    public OnBridgeWebListener bridgeWebListener;

    //页面相关
    public String url = "", title = "", bizTabCode = "";
    //回调地址
    public String payBackUrl = "", payBackDecodeUrl = "";
    //监听地址
    public List<String> backUrlList = new ArrayList<>(), backDecodeList = new ArrayList<>();

    /**
     * 在主线程处理事件消息
     */
    public static void onMessageEvent(BaseWebActivity activity, MessageEvent event) {
        String message = event.message;
        // Null or empty messages are dropped; others are shown by a ShowMessageTask posted to the
        // activity's UI thread, so callers may be on any thread.
        if (!TextUtils.isEmpty(message)) {
            activity.mContext.runOnUiThread(new ShowMessageTask(activity, message, 1));
        }
    }

    @Override
    public void initCreate() {
        // The binding must be set first, since every later step reaches the views through
        // mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_lib_web);
        StatusBarUtils.initStatusBar(this, R.color.white);
        //初始化Web
        bstWebWidget = mDataBinding.baseWebView;
        bstWebWidget.customInitWeb();
        //布局参数
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            url = bundle.getString("url");
            bizTabCode = bundle.getString("bizTabCode");
            // The native title bar is shown only when a title is passed, and the same emptiness
            // test goes to customLoadUrl as its second argument, here and on every reload.
            setTitleText(!TextUtil.isEmptyString(title), title);
            LogF.e("web.class", url);
            bstWebWidget.customLoadUrl(url, TextUtil.isEmptyString(title));
        }
        //清除监听
        backUrlList.clear();
        //重试与返回按钮
        ClickObservables.clicks(mDataBinding.baseWebRetry).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(s -> customLoadUrl(url));
        // The back arrow passes "left", which onBack treats as an explicit close and so skips the
        // URL-based back checks. Like the retry button above, which reloads the starting url, it
        // accepts at most one click per second.
        ClickObservables.clicks(mDataBinding.baseWebTitle.getBackView()).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(s -> onBack("left"));
        //定义监听
        mDataBinding.baseWebView.customSetWebClient(new BstWebWidget.AbstractWebListener() {
            @Override
            public boolean onPageLoading(WebView view, String pageUrl) {
                // jsbridge: URLs are kept out of the routing. True is returned for every URL,
                // those included; a plain URL reaches the view only through loadUrl in handleUrl's
                // last branch.
                if (!TextUtil.isEmptyString(pageUrl) && !pageUrl.startsWith("jsbridge:")) {
                    handleUrl(view, pageUrl);
                }
                return true;
            }

            @Override
            public void onPageStarted(String url) {
                super.onPageStarted(url);
                loading();
            }

            @Override
            public void onPageFinished(String url, boolean pageFailed) {
                super.onPageFinished(url, pageFailed);
                // Image loading is switched on once a page has finished, if it was off.
                if (!mDataBinding.baseWebView.getSettings().getLoadsImagesAutomatically()) {
                    mDataBinding.baseWebView.getSettings().setLoadsImagesAutomatically(true);
                }
                // The error view left by an earlier failure is hidden once a page loads without
                // failing; a failed page leaves it as onPageError set it.
                if (mDataBinding.baseWebError.getVisibility() == View.VISIBLE && !pageFailed) {
                    mDataBinding.baseWebError.setVisibility(View.GONE);
                }
                // These markers are checked on the finished URL as well as in handleUrl. Other
                // URLs are routed with a null view, so the fallback branch in handleUrl never
                // loads the finished page a second time.
                if (url.contains("##backToVC=1")) {
                    finish();
                } else if (url.contains("##backToHome=1")) {
                    backToMain(bizTabCode, null);
                } else {
                    handleUrl(null, url);
                }
                // Pairs with loading() in onPageStarted.
                stopLoading();
            }

            @Override
            public void onPageFinish() {
                finish();
            }

            @Override
            public void onPageError(WebResourceRequest resourceRequest, WebResourceError resourceError) {
                super.onPageError(resourceRequest, resourceError);
                stopLoading();
                // Only a main-frame failure shows the error view, and only on API levels above
                // LOLLIPOP; failed sub-resources leave the page on screen.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP && resourceRequest.isForMainFrame()) {
                    mDataBinding.baseWebError.setVisibility(View.VISIBLE);
                }
            }
        });

        //注册
        mDataBinding.baseWebView.addJavascriptObject(new BstJsApi(this, this), "");
        //支付宝
        receiver = new AlipayResultReceiver();
        final IntentFilter intentFilter = new IntentFilter();
        // Payment results from outside the page come back as broadcasts with this action;
        // onDestroy unregisters the receiver.
        intentFilter.addAction("com.ticket.ALIPAY_PAY");
        customRegisterReceiver(receiver, intentFilter);
        //记录
        if (getIntent() != null) {
            // Only logs the code and errmsg query parameters of the launch intent's data URI, if
            // there is one; nothing else reads them.
            Uri uri = getIntent().getData();
            if (uri != null) {
                LogF.e("AlipayResult", uri.getQueryParameter("code") + uri.getQueryParameter("errmsg"));
            }
        }
    }

    /**
     * 处理页面地址
     *
     * @param webView
     * @param url
     */
    public void handleUrl(WebView webView, String url) {
        // Routing runs in a fixed order and stops at the first match: exit URLs, payment return
        // URLs, the custom filter, the mini-program schemes, "##" parameters, tel:, the WeChat and
        // Alipay schemes, and last the Alipay H5 interceptor. isBackUrl runs first and may finish
        // the activity, so an exit URL never reaches the payment or scheme handling.
        LogF.e("web.class", "doUrl:" + url);
        if (isBackUrl(url)) {
            LogF.e("web.class", "doUrlBack");
            return;
        }
        //支付回调
        if (!TextUtil.isEmptyString(payBackUrl) && url.startsWith(payBackUrl) || !TextUtil.isEmptyString(payBackDecodeUrl) && url.startsWith(payBackDecodeUrl)) {
            if (BaseApplication.getInstance().isAppOnForeground()) {
                if (customWebListener != null) {
                    customWebListener.onPayResult();
                }
            } else {
                //回到前台后再回调
                isPayResult = true;
            }
            return;
        } else {
            //自定义过滤器接管
            if (customWebListener != null && customWebListener.isUrl(url)) {
                LogF.e("web.class", "isUrl");
                return;
            }
            //是否已跳转小程序
            boolean isAdmin = false;
            //小程序跳转
            if (url != null) {
                if (url.startsWith("tzwxmn://")) {
                    // The path is the text from index 15 up to the first "&&", and originalId
                    // starts 13 characters after that "&&". With "&&" at index 30, the path is
                    // characters 15 to 29 and originalId runs from index 43 to the end. If "&&" is
                    // missing (index -1) or starts before 15, nothing is launched, but the URL
                    // still counts as handled.
                    int endIndex = url.indexOf("&&");
                    if (endIndex >= 15) {
                        String originalId = url.substring(endIndex + 13);
                        String path = url.substring(15, endIndex);
                        LogF.e("miniWechat", " originalId:" + originalId + ",path:" + path);
                        WechatUtil.appToMini(mContext, originalId, path);
                    }
                    isAdmin = true;
                } else if (url.startsWith("tzalipaymn://")) {
                    String params = url.substring(13);
                    LogF.e("miniAlipay", params);
                    AlipayPayParams alipayPayParams = JasonParsons.parseToObject(params, AlipayPayParams.class);
                    AlipayUtil.appToAlipay(mContext, alipayPayParams);
                    isAdmin = true;
                }
                if (!isAdmin) {
                    // Text after the first "##", up to any second "##", is read as "&"-separated
                    // key=value pairs. For "page##backToVC=1&tip=a%20b" the map is {backToVC=1,
                    // tip=a b}. "flag=" gives an empty value, pieces without "=" are dropped, and
                    // for "a=b=c" only "b" is kept. Any "##" URL ends routing here, whether or not
                    // a pair matched.
                    if (url.contains("##")) {
                        try {
                            if (url.contains("##")) {
                                String[] urlArgs = url.split("##");
                                String paramsGroup = urlArgs[1];
                                String[] params = paramsGroup.split("&");
                                //解析##后的参数
                                HashMap<String, String> paramMap = new HashMap<>(params.length + 1);
                                for (String param : params) {
                                    if (param.contains("=")) {
                                        String[] paramsValue = param.split("=");
                                        if (paramsValue.length == 1) {
                                            paramMap.put(paramsValue[0], "");
                                        } else {
                                            paramMap.put(paramsValue[0], URLDecoder.decode(paramsValue[1], "utf-8"));
                                        }
                                    }
                                }
                                // backToVC is compared with YesNo.TRUE's value, while backToHome
                                // is only found as the literal "##backToHome=1". Any other
                                // parameter map goes to onCustomParam.
                                if (paramMap.containsKey("backToVC") && YesNo.TRUE.getValue().equals(paramMap.get("backToVC"))) {
                                    //返回上一页
                                    finish();
                                } else if (url.contains("##backToHome=1")) {
                                    backToMain(bizTabCode, null);
                                } else if (customWebListener != null) {
                                    customWebListener.onCustomParam(paramMap);
                                }
                            }
                            return;
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    // Everything after "tel:" is passed to doCall as the number.
                    if (url.startsWith("tel:")) {
                        //调用拨号
                        doCall(url.substring(4));
                        return;
                    } else if (url.startsWith("weixin://wap/pay?")) {
                        //微信支付
                        try {
                            // A WeChat H5 pay link is handed to the system as a VIEW intent. When
                            // no app can open it, a toast asks the user to install WeChat.
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                            return;
                        } catch (ActivityNotFoundException e) {
                            toast("请安装微信最新版！");
                            return;
                        }
                    } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                        // alipays: and alipay-prefixed links open the Alipay app only when the
                        // presenter finds it installed. Otherwise they are dropped, and the page
                        // does not load them either.
                        if (mPresenter.checkAliPayInstalled()) {
                            Uri alipayUri = Uri.parse(url);
                            startActivity(new Intent(Intent.ACTION_VIEW, alipayUri));
                        }
                        return;
                    } else {
                        //支付宝
                        boolean result = false;
                        // Any other URL is first offered to the Alipay SDK's payInterceptorWithUrl
                        // when Alipay is installed. The view loads the URL itself only when that
                        // returns false and a view was passed, which happens from onPageLoading
                        // but never from onPageFinished.
                        if (mPresenter.checkAliPayInstalled()) {
                            result = new PayTask(mContext).payInterceptorWithUrl(url, true, new MediaTypes(1, this));
                        }
                        if (!result) {
                            if (webView != null) {
                                webView.loadUrl(url);
                            }
                        }
                        return;
                    }
                }
            }
        }
        // Reached after a mini-program scheme has been handled; every other non-null URL returned
        // earlier.
        LogF.e("web.class", "miniPay");
    }

    /**
     * 辅助加载后续
     *
     * @param url
     */
    public void customLoadUrl(String url) {
        // Reloads through the widget with the same title test used in initCreate; the retry button
        // calls this with the starting url.
        mDataBinding.baseWebView.customLoadUrl(url, TextUtil.isEmptyString(title));
    }

    /**
     * 添加返回地址
     */
    public void addBackUrl(String backUrl) {
        // Both the raw URL and its UTF-8 decoded form are stored, so the exact match in isBackUrl
        // succeeds with either form. A decoding failure still appends an empty string to
        // backDecodeList. Empty input is ignored, and duplicates are kept.
        LogF.e("web.class", "addBackUrl:" + backUrl);
        if (!TextUtil.isEmptyString(backUrl)) {
            backUrlList.add(backUrl);
            String backDecodestr = "";
            try {
                backDecodestr = URLDecoder.decode(backUrl, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            backDecodeList.add(backDecodestr);
        }
    }

    /**
     * 设置支付返回地址
     */
    public void setPayBackUrl(String backUrl) {
        LogF.e("web.class", "setPayBackUrl:" + backUrl);
        if (!TextUtil.isEmptyString(backUrl)) {
            payBackUrl = backUrl;
            String backDecodeStr = "";
            try {
                backDecodeStr = URLDecoder.decode(backUrl, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            payBackDecodeUrl = backDecodeStr;
        }
    }

    public String getPayBackUrl(){
        return payBackUrl;
    }

    /**
     * 判断是否为返回地址，是则执行返回
     *
     * @param url
     * @return
     */
    public final boolean isBackUrl(String url) {
        // Not a pure test: every true result except the custom one has already closed the screen
        // or gone home. An empty URL counts as an exit, so onBack never reaches its startsWith
        // call with an empty URL.
        if (TextUtil.isEmptyString(url)) {
            backAndFinish("");
            return true;
        }
        //跳转并finish
        if (url.contains("##backToHome=1")) {
            backToMain(bizTabCode, null);
            return true;
        } else if (url.equals("##backToNative")) {
            backAndFinish("");
            return true;
        } else if (backUrlList != null) {
            for (int i = 0; i < backUrlList.size(); i++) {
                if (url.equals(backUrlList.get(i))) {
                    backAndFinish("");
                    return true;
                }
            }
            // Entries are compared with equals, so a back URL with extra query text does not
            // match, unlike the prefix test used for payment return URLs.
            for (int i = 0; i < backDecodeList.size(); i++) {
                if (url.equals(backDecodeList.get(i))) {
                    backAndFinish("");
                    return true;
                }
            }
        }
        return customWebListener != null && customWebListener.isBack(url);
    }

    /**
     * 返回键
     */
    @Override
    public void onBackPressed() {
        onBack("key");
    }

    @Override
    public void onBack(String where) {
        // The hardware key and an empty source check the current page first. Exit URLs close the
        // screen or go home, and when customCanBack() is true and the page is no longer under the
        // starting url, the screen stays open. Any other source, such as the title bar's "left",
        // closes at once.
        if (TextUtil.isEmptyString(where) || where.equals("key")) {
            String url = mDataBinding.baseWebView.getUrl();
            if (isBackUrl(url)) {
                //触发自定义操作
                LogF.e("web.class", "custom doBack");
                return;
            } else if (mDataBinding.baseWebView.customCanBack() && !url.startsWith(this.url)) {
                return;
            }
        }
        backAndFinish(where);
    }

    /**
     * 返回上个页面并关闭当前页
     */
    public final void backAndFinish(String where) {
        // The listener hears where the close came from ("key", "left" or "") before finish().
        if (customWebListener != null) {
            customWebListener.onBack(where);
        }
        finish();
    }

    @Override
    public BaseWebPresenter initPresenter() {
        return new BaseWebPresenter(this, this, new IBaseModel());
    }

    @Override
    public void onPause() {
        super.onPause();
        // The web view is paused and resumed together with the activity.
        mDataBinding.baseWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.baseWebView.onResume();
        // 支付宝
        if (isPayResult) {
            isPayResult = false;
            if (customWebListener != null) {
                customWebListener.onPayResult();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver from initCreate, then stops, empties and destroys the web view.
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        mDataBinding.baseWebView.stopLoading();
        mDataBinding.baseWebView.removeAllViews();
        mDataBinding.baseWebView.destroy();
    }

    /**
     * H5调用
     */
    @Override
    public void onCallBackSucceed(CompletionHandler<Object> handler) {
        // Answers the page's call with the fixed string "success".
        handler.complete("success");
    }

    /**
     * 跳转到主Tab
     *
     * @param tabCode
     */
    @Override
    public void jumpToMainTab(String tabCode) {
        backToMain(tabCode, null);
    }

    /**
     * 跳页
     *
     * @param pageCode
     * @param orderInfoStr
     */
    @Override
    public void pushToActivity(String pageCode, String orderInfoStr) {
        // Without a bridge listener, the page's JSON is read as an OrderInfo, and its orderNo
        // (empty when absent) becomes the parameter of a broadcast naming pageCode; then the
        // screen closes. With a listener, the raw JSON is passed on and the screen stays open.
        if (bridgeWebListener == null) {
            //默认跳转
            OrderInfo orderInfo = JasonParsons.parseToObject(orderInfoStr, OrderInfo.class);
            String orderNo = orderInfo.orderNo != null ? orderInfo.orderNo : "";
            String param = BaseParamUtil.INSTANCE.getOrderParam(orderNo);
            sendPushCustomBroadcast(new CommonParam(pageCode, param));
            finish();
        } else {
            //外放
            bridgeWebListener.onJumpPage(pageCode, orderInfoStr);
        }
    }

    @Override
    public void savePic(String url) {
        mPresenter.savePic(url);
    }

    @Override
    public void startLocation(CompletionHandler<LocationBean> completionHandler) {
        // The handler is completed only in onSuccess; the other three callbacks have empty bodies,
        // so the page gets no reply in those cases.
        doLocation(true, "", new OnLocationListener() {
            @Override
            public void noService() {

            }

            @Override
            public void noPermission() {

            }

            @Override
            public void onFailed(String message) {

            }

            @Override
            public void onSuccess(LocationBean bean) {
                completionHandler.complete(bean);
            }
        });
    }

    @Override
    public void onClose() {
        finish();
    }

    /**
     * 代码设置Title
     *
     * @param isShow
     * @param title
     */
    @Override
    public void setTitleText(boolean isShow, String title) {
        // Hiding sets GONE, so the bar also gives up its space in the layout.
        if (isShow) {
            mDataBinding.baseWebTitle.setVisibility(View.VISIBLE);
            mDataBinding.baseWebTitle.setTitle(title);
        } else {
            mDataBinding.baseWebTitle.setVisibility(View.GONE);
        }
    }

    /**
     * When set, pushToActivity hands page jumps to this listener instead of broadcasting and
     * closing.
     */
    public void setCustomBridgeListener(OnBridgeWebListener bridgeWebListener) {
        this.bridgeWebListener = bridgeWebListener;
    }

    /**
     * 自定义桥接Listener
     */
    public interface OnBridgeWebListener {
        /**
         * 定义跳转
         *
         * @param pageCode
         * @param context
         */
        void onJumpPage(String pageCode, String context);
    }

    /**
     * 定义返回与判断
     */
    public void setCustomWebListener(OnCustomWebListener customWebListener) {
        // Can be set at any time, since every use reads the field when it runs and checks it for
        // null.
        this.customWebListener = customWebListener;
    }

    /**
     * 自定义Listener
     */
    public interface OnCustomWebListener {

        /**
         * 定义跳转
         *
         * @param url
         * @return
         */
        boolean isUrl(String url);

        /**
         * 额外判断返回
         *
         * @param url
         * @return
         */
        boolean isBack(String url);

        /**
         * 回调处理
         *
         * @param where
         */
        void onBack(String where);

        /**
         * 支付完成
         */
        void onPayResult();

        /**
         * 得到自定义参数
         */
        void onCustomParam(Map<String, String> paramMap);
    }

    /**
     * 广播接收器
     */
    public class AlipayResultReceiver extends BroadcastReceiver {
        /**
         * Only a "code" extra equal to "success" reaches onPayResult; other codes are logged and
         * ignored. Unlike the return-URL path, this does not check whether the app is in the
         * foreground.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            //SUCCESS
            if (intent.hasExtra("code")) {
                //获取传过来的数据
                String code = intent.getStringExtra("code");
                LogF.e("web.class ", "AlipayResultReceiver" + code);
                if (customWebListener != null && code != null) {
                    if (code.equals("success")) {
                        customWebListener.onPayResult();
                    }
                }
            }
        }

    }

}
