// Stand-in for the Umeng one-click login SDK (com.umeng.umverify.UMVerifyHelper), which no registry serves.
// The carrier gateway is stood in for by the SIM itself: with a ready SIM whose number the phone may read, the token is
// that number in the stand-in carrier's form ("umverify:" + number, Base64), which the stand-in backend's
// loginByUmToken turns back into the number. Otherwise the request fails: the listener hears onTokenFailed on the
// main thread, with the reason (no SIM card, or no carrier service). Both answers come on the main thread.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.umeng.umverify.listener.UMTokenResultListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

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
        String number = null;
        if (hasSim) {
            try {
                number = telephony.getLine1Number();
            } catch (SecurityException noPermission) {
                number = null;
            }
        }
        final String line = number;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (line != null && !line.isEmpty()) {
                JSONObject result = new JSONObject();
                try {
                    result.put("code", "600000");
                    result.put("msg", "获取token成功");
                    result.put("token", Base64.encodeToString(("umverify:" + line).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
                } catch (JSONException ignored) {
                }
                listener.onTokenSuccess(result.toString());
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
