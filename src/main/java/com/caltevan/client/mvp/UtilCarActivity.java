/*
 * Shared base activity for the car screens, layered on IBaseActivity. onCreate registers the
 * activity with BaseApplication and, unless mIsMain is set, with CacheActivity; initCarCreate runs
 * the subclass initCreate and only then applies the white status bar if isDefaultStatus is still
 * true. Network errors become short toasts and always stop loading. The rest are helpers that
 * start payment, web and protocol pages, build payment and invoice URLs, make the status bar
 * immersive, play the notification sound and adapt location results to Kotlin callbacks.
 */
package com.caltevan.client.mvp;

import android.content.Intent;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.content.RichActivity;
import com.caltevan.base.data.enums.ProtocolListType;
import com.caltevan.base.mvp.IBaseActivity;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.base.util.LogCode;
import com.caltevan.car.client.R;
import com.caltevan.client.main.PayActivity;
import com.caltevan.client.util.CarTextUtil;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.ToastUtil;

import protocol.ProtocolInfo;

import route.PageType;
import com.caltevan.base.data.enums.ProtocolType;

public abstract class UtilCarActivity extends IBaseActivity {
    /**
     * isDefaultStatus is read in initCarCreate and mIsMain in onCreate, so each must be set before
     * those run to take effect.
     */
    protected boolean isDefaultStatus = true, mIsMain = false;
    /**
     * Dismissed in onDestroy when set.
     */
    protected TextPopup textPopup;

    /**
     * 绝对展示
     *
     * @param content
     */
    public void showPopup(String content) {
        // The popup is built per call and not kept in textPopup.
        TextPopup popup = new TextPopup(mContext);
        popup.setLayoutMode(TextPopup.TEXT_ONE_BUTTON);
        popup.setContentWithColor(ContextCompat.getColor(mContext, R.color.black), content);
        popup.rightButton.setText(mContext.getString(R.string.ensure));
        popup.togglePopup();
    }

    public abstract void initCreate();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.getInstance().setActivity(this);
        // Main activities stay out of CacheActivity; the flag must already be true when this runs.
        if (!mIsMain) {
            CacheActivity.addActivity(this);
        }
    }

    public void setDefaultStatusBar(boolean isDefaultStatus) {
        this.isDefaultStatus = isDefaultStatus;
    }

    public void initCarCreate() {
        // initCreate runs first, so a subclass can call setDefaultStatusBar(false) inside it to
        // skip the white status bar.
        initCreate();
        if (isDefaultStatus) {
            StatusBarUtils.initStatusBar(mContext, R.color.white);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (textPopup != null) {
            textPopup.dismiss();
        }
    }

    @Override
    public void netError(Throwable e) {
        // Errors whose text mentions a detached context produce no toast, but loading is stopped
        // in both cases.
        if (!e.toString().contains("not attached to a context")) {
            ToastUtil.showShortToast(mContext, LogCode.errorCode(e));
        }
        stopLoading();
    }

    public void customStartWeb(String title, String url, String orderNo, String bizType) {
        Intent intent = new Intent(mContext, PayActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("bizType", bizType);
        // Opens the pay page through customStartSingleActivity with the PAGE_PAY type.
        customStartSingleActivity(intent, PageType.PAGE_PAY.getType());
    }

    public void customStartWeb(String title, String url, String orderNo, String bizType, int pageType, boolean isTip) {
        Intent intent = new Intent(mContext, PayActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("bizType", bizType);
        intent.putExtra("pageType", pageType);
        intent.putExtra("isTip", isTip);
        // This overload also sends pageType and isTip, starts the pay page for a result with
        // PAGE_PAY as request code and turns off the transition animation.
        startActivityForResult(intent, PageType.PAGE_PAY.getType());
        overridePendingTransition(0, 0);
    }

    /**
     * 打开网页（协议、说明）：isSingle 为 true 时已打开的网页页面复用（单例打开）。
     */
    public void startWebActivity(boolean isSingle, String url, String title) {
        Intent intent = new Intent(mContext, com.caltevan.base.web.BaseWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        if (isSingle) {
            customStartSingleActivity(intent);
        } else {
            customStartActivity(intent);
        }
    }

    public static String getBasePayUrl(String businessNo, String tradeType) {
        // The return addresses end in URL-encoded fragment markers, while businessNo, the user
        // token and tradeType are appended without encoding.
        String backEncode = "https://checkout.example/pay/over.html/" + CarTextUtil.getUrlEncoderString("##backToNative");
        String backUrl = "https://checkout.example/pay/over.html/" + CarTextUtil.getUrlEncoderString("##payFinish");
        String manualBackUrl = "https://checkout.example/pay/over.html/" + CarTextUtil.getUrlEncoderString("##quickUrl");
        StringBuilder builder = new StringBuilder()
                .append("https://checkout.example/pay/index.html")
                .append("?businessNo=").append(businessNo).append("&userToken=").append(BaseApplication.getInstance().getUserToken())
                .append("&backUrl=").append(backUrl)
                .append("&manualBackUrl=").append(backEncode)
                .append("&quitUrl=").append(manualBackUrl)
                .append("&UVtoken=YOUR_UV_TOKEN&tradeType=").append(tradeType)
                .append("&channelName=app_android");
        return builder.toString();
    }

    public static String getInvoiceUrl(String tradeType) {
        // The current time in milliseconds goes into the path, so each call yields a different
        // URL; tradeTypeTags is left empty.
        StringBuilder builder = new StringBuilder()
                .append("https://web.example/").append("e-invoice-h5/")
                .append("?time=").append(System.currentTimeMillis()).append("/")
                .append("/#/orderList?tradeType=").append(tradeType).append("&tradeTypeTags=");
        return builder.toString();
    }

    /**
     * 自定义开启协议
     *
     * @param type
     */
    public void jumpToProtocol(ProtocolType type) {
        // All three overloads open RichActivity with the PROTOCOL list type; this one takes code
        // and biz type from the enum.
        Intent intent = new Intent(mContext, RichActivity.class);
        intent.putExtra("protocolCode", type.getCode());
        intent.putExtra("bizType", type.getBizType());
        intent.putExtra("type", ProtocolListType.PROTOCOL.getType());
        customStartActivity(intent);
    }

    /**
     * 自定义开启协议
     *
     * @param type
     */
    public void jumpToProtocol(String type, String bizType) {
        Intent intent = new Intent(mContext, RichActivity.class);
        intent.putExtra("protocolCode", type);
        intent.putExtra("bizType", bizType);
        intent.putExtra("type", ProtocolListType.PROTOCOL.getType());
        customStartActivity(intent);
    }

    /**
     * 自定义开启协议
     *
     * @param type
     */
    public void jumpToProtocol(String type, String bizType, ProtocolInfo info) {
        Intent intent = new Intent(mContext, RichActivity.class);
        intent.putExtra("protocolCode", type);
        intent.putExtra("bizType", bizType);
        // Adds the ProtocolInfo as the params extra on top of what the other overloads send.
        intent.putExtra("params", info);
        intent.putExtra("type", ProtocolListType.PROTOCOL.getType());
        customStartActivity(intent);
    }

    /**
     * 沉浸式
     */
    public void immersiveStatusBar() {
        View decorView = getWindow().getDecorView();
        // These flags let the layout extend under the status bar while keeping it stable, and the
        // bar itself is made transparent.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 播放音乐
     */
    public void openMusic() {
        // Plays the device's default notification sound once.
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone r = RingtoneManager.getRingtone(this, notification);
        r.play();
    }

    /**
     * Location with a Kotlin callback (found, error message, location): the success or the
     * failure of the base request is handed on; no permission / no service count as failures.
     */
    public void doLocation(boolean isClick, String purpose,
                           final kotlin.jvm.functions.Function3<? super Boolean, ? super String, ? super com.caltevan.lib.bean.LocationBean, kotlin.Unit> callback) {
        doLocation(isClick, purpose, new com.caltevan.base.widget.tmap.OnSimplifyListener() {
            @Override
            public void onSuccess(com.caltevan.lib.bean.LocationBean location) {
                // A null location on success still counts as not found, since the first argument
                // is location != null.
                callback.invoke(location != null, null, location);
            }

            @Override
            public void onFailed(String errorMsg) {
                callback.invoke(false, errorMsg, null);
            }
        });
    }

    /** Location with a Kotlin callback that gets the location, or null when none was found. */
    public void doLocation(boolean isClick, String purpose,
                           final kotlin.jvm.functions.Function1<? super com.caltevan.lib.bean.LocationBean, kotlin.Unit> callback) {
        doLocation(isClick, purpose, new com.caltevan.base.widget.tmap.OnSimplifyListener() {
            @Override
            public void onSuccess(com.caltevan.lib.bean.LocationBean location) {
                callback.invoke(location);
            }

            @Override
            public void onFailed(String errorMsg) {
                // Failure drops the error message, so the caller gets the same null as for a
                // success without a location.
                callback.invoke(null);
            }
        });
    }
}
