// Stand-in for the Umeng one-click login SDK (com.umeng.umverify.UMVerifyHelper), which no registry serves.
// One-click login needs a carrier gateway that this stand-in cannot reach, so a token request always fails:
// the listener hears onTokenFailed on the main thread, with the reason (no SIM card, or no carrier service).
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.umeng.umverify.listener.UMTokenResultListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UMVerifyHelper {

    private final UMTokenResultListener listener;

    private UMVerifyHelper(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    public void setAuthSDKInfo(String secretInfo) {
    }

    public void getLoginToken(Context context, int timeout) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        boolean hasSim = telephony != null && telephony.getSimState() == TelephonyManager.SIM_STATE_READY;
        final String reason = hasSim ? "一键登录服务不可用" : "未检测到SIM卡";
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            JSONObject result = new JSONObject();
            try {
                result.put("code", "-1");
                result.put("msg", reason);
            } catch (JSONException ignored) {
            }
            listener.onTokenFailed(result.toString());
        });
    }

    public void quitLoginPage() {
    }
}
