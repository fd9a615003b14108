// Stand-in for the UnionPay SDK's pay screen (com.unionpay.uppay.PayActivity), which no registry serves.
// It takes the order number (extra "tn") and at once finishes with the extra "pay_result" that
// UPPayAssistEx.payResult() gives ("cancel" unless a test set another). Must be declared in the manifest.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.unionpay.UPPayAssistEx;

public class PayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("pay_result", UPPayAssistEx.payResult());
        setResult(RESULT_OK, result);
        finish();
    }
}
