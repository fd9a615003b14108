package com.zh.carbyticket.apshare;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alipay.share.sdk.openapi.BaseResp;
import com.alipay.share.sdk.openapi.IAPAPIEventHandler;
import com.caltevan.lib.util.ToastUtil;

import k2.a_2;
import k2.b;

/**
 * 支付宝分享入口
 */
public class ShareEntryActivity extends Activity implements IAPAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Context context = getApplicationContext();
        String pid = "YOUR_ALIPAY_APP_ID";

        a_2 api = new a_2(context, pid);

        // Hands the launch intent to the SDK, which reports back through onReq or onResp on this
        // activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(b baseReq) {}

    @Override
    public void onResp(BaseResp baseResp) {
        // A non-zero a shows b as a short toast, but only when b is non-null; zero shows nothing.
        if(baseResp.a != 0){
            String msg = baseResp.b;
            if(msg != null)
                ToastUtil.showShortToast(this, msg);
        }
        // Finishes on every response, whatever a holds.
        finish();
    }
}
