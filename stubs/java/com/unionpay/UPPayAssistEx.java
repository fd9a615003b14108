// Stand-in for the UnionPay payment SDK (com.unionpay.UPPayAssistEx), which no registry serves.
// Both ways of paying open the stand-in pay screen com.unionpay.uppay.PayActivity for a result; it answers
// the extra "pay_result" = "cancel" (not paid) unless a test has set another result with setResultForTest.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {

    private static final String UNIONPAY_PACKAGE = "com.unionpay";
    private static final int REQUEST_CODE = 100;

    private static volatile String resultForTest;

    /** For tests only: "success", "fail" or "cancel" for the next payments; null restores "cancel". */
    public static void setResultForTest(String payResult) {
        resultForTest = payResult;
    }

    /** The answer the stand-in pay screen gives. */
    public static String payResult() {
        String result = resultForTest;
        return result == null ? "cancel" : result;
    }

    /** Whether the UnionPay app is installed. */
    public static boolean checkInstalled(Context context) {
        return context.getPackageManager().getLaunchIntentForPackage(UNIONPAY_PACKAGE) != null;
    }

    public static void startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        startPayByJAR(activity, PayActivity.class, spId, sysProvider, tn, mode);
    }

    public static void startPayByJAR(Activity activity, Class<?> payActivity, String spId, String sysProvider,
                                     String tn, String mode) {
        Intent intent = new Intent(activity, payActivity);
        intent.putExtra("tn", tn);
        intent.putExtra("mode", mode);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
