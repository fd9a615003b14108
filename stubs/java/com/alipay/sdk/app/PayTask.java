// Stand-in for the Alipay payment SDK (com.alipay.sdk.app.PayTask), which no registry serves.
// There is no Alipay here, so every payment answers "cancelled by the user" (resultStatus 6001), the
// status the app treats as not paid, unless a test has set another status with setResultForTest.
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import com.alipay.sdk.util.H5PayResultModel;

public class PayTask {

    private static final String CANCELLED = "6001";

    private static volatile String resultForTest;

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus that the next payments answer ("9000" paid …); null restores "6001". */
    public static void setResultForTest(String resultStatus) {
        resultForTest = resultStatus;
    }

    private static String resultStatus() {
        String status = resultForTest;
        return status == null ? CANCELLED : status;
    }

    private static String memo(String status) {
        switch (status) {
            case "9000":
                return "";
            case "8000":
                return "正在处理中";
            case "4000":
                return "订单支付失败";
            case "6002":
                return "网络连接出错";
            default:
                return "用户中途取消";
        }
    }

    /** Pays an order string; answers "resultStatus={code};memo={text};result={}". Call it off the main thread. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        String status = resultStatus();
        return "resultStatus={" + status + "};memo={" + memo(status) + "};result={}";
    }

    /**
     * Takes over an Alipay H5 cashier address (a host under alipay.com): answers the callback from a
     * background thread and returns true. Any other address is left to the caller (false).
     */
    public boolean payInterceptorWithUrl(String url, boolean isShowPayLoading, final H5PayCallback callback) {
        String host = url == null ? null : Uri.parse(url).getHost();
        if (host == null || !(host.equals("alipay.com") || host.endsWith(".alipay.com"))) {
            return false;
        }
        final String status = resultStatus();
        new Thread(() -> {
            if (callback != null) {
                callback.onPayResult(new H5PayResultModel(status, ""));
            }
        }).start();
        return true;
    }
}
