// Stand-in for the QQ connect SDK (com.tencent.tauth.Tencent: QQ sign-in and share), which no registry serves.
// Sign-in and share go to the QQ app, started for a result (request codes 10100 login, 10103 QQ share,
// 10104 Qzone share); where QQ is not installed the listener hears onError at once. The answer comes back
// through onActivityResultData / handleResultData: the result intent's extra "key_response" (JSON text) gives
// onComplete, "key_error_code"/"key_error_msg"/"key_error_detail" give onError, none of them gives onCancel.
// A login answer with ret 0 opens the session (openid, access_token, expires_in seconds).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final int REQUEST_LOGIN = 10100;
    private static final int REQUEST_QQ_SHARE = 10103;
    private static final int REQUEST_QZONE_SHARE = 10104;
    private static final String KEY_HANDLED = "key_handled";

    private static Tencent instance;

    private final String appId;
    private final Context context;
    private String openId;
    private String accessToken;
    private long expiresAt;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context.getApplicationContext();
    }

    public static synchronized Tencent createInstance(String appId, Context context) {
        if (instance == null || !instance.appId.equals(appId)) {
            instance = new Tencent(appId, context);
        }
        return instance;
    }

    public boolean isSessionValid() {
        return accessToken != null && openId != null && System.currentTimeMillis() < expiresAt;
    }

    public void login(Fragment fragment, String scope, IUiListener listener) {
        Intent intent = qqIntent("login", null);
        // Without the QQ app, this stub fails the sign-in through onError, whereas the QQ connect
        // SDK offers sign-in through a web page instead.
        if (intent == null) {
            notInstalled(listener);
            return;
        }
        intent.putExtra("scope", scope);
        fragment.startActivityForResult(intent, REQUEST_LOGIN);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, listener, "shareToQQ", REQUEST_QQ_SHARE);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, listener, "shareToQzone", REQUEST_QZONE_SHARE);
    }

    private void share(Activity activity, Bundle params, IUiListener listener, String action, int requestCode) {
        Intent intent = qqIntent(action, params);
        if (intent == null) {
            notInstalled(listener);
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    private Intent qqIntent(String action, Bundle params) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(QQ_PACKAGE);
        if (launch == null) {
            return null;
        }
        launch.putExtra("action", action);
        launch.putExtra("appid", appId);
        if (params != null) {
            launch.putExtras(params);
        }
        return launch;
    }

    private static void notInstalled(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(new UiError(-1, "未安装QQ", "QQ is not installed"));
            }
        });
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN && requestCode != REQUEST_QQ_SHARE && requestCode != REQUEST_QZONE_SHARE) {
            return false;
        }
        return handleResultData(data, listener);
    }

    /** Reports the answer held by data once (a second call with the same intent does nothing). */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        if (listener == null || (data != null && data.getBooleanExtra(KEY_HANDLED, false))) {
            return false;
        }
        if (data != null) {
            data.putExtra(KEY_HANDLED, true);
        }
        String response = data == null ? null : data.getStringExtra("key_response");
        if (response != null) {
            try {
                JSONObject json = new JSONObject(response);
                if (instance != null && json.optInt("ret", -1) == 0 && json.has("access_token")) {
                    instance.openId = json.optString("openid");
                    instance.accessToken = json.optString("access_token");
                    instance.expiresAt = System.currentTimeMillis() + json.optLong("expires_in") * 1000L;
                }
                listener.onComplete(json);
            } catch (JSONException e) {
                listener.onError(new UiError(-4, "返回数据格式错误", response));
            }
        } else if (data != null && data.hasExtra("key_error_code")) {
            listener.onError(new UiError(data.getIntExtra("key_error_code", -1),
                    data.getStringExtra("key_error_msg"), data.getStringExtra("key_error_detail")));
        } else {
            listener.onCancel();
        }
        return true;
    }
}
