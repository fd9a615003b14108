/*
 * Receives the share SDK's callback intent and hands it to the SDK API, with this activity as the
 * event handler. After a response it closes, and it toasts the error text when the result code is
 * nonzero.
 */
package com.ralvono.bcn.apshare;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alipay.share.sdk.openapi.APAPIFactory;
import com.alipay.share.sdk.openapi.BaseReq;
import com.alipay.share.sdk.openapi.BaseResp;
import com.alipay.share.sdk.openapi.IAPApi;
import com.alipay.share.sdk.openapi.IAPAPIEventHandler;
import com.caltevan.lib.util.ToastUtil;

public class ShareEntryActivity extends Activity implements IAPAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getApplicationContext();
        String APPID_ALI = "YOUR_APP_ID";
        IAPApi api = APAPIFactory.createZFBApi(context, APPID_ALI, false);
        // handleIntent routes the incoming intent to onReq or onResp on this activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        int errCode = baseResp.errCode;
        if (errCode != 0) {
            if (baseResp.errStr != null) {
                ToastUtil.showShortToast(ShareEntryActivity.this, baseResp.errStr);
            }
        }
        // Finishes on success and failure alike, so the activity closes as soon as the result has
        // been shown.
        finish();
    }
}
