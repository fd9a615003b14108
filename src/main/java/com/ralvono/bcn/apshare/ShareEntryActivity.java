package com.ralvono.bcn.apshare;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alipay.share.sdk.openapi.BaseResp;
import com.alipay.share.sdk.openapi.IAPAPIEventHandler;
import com.caltevan.lib.util.ToastUtil;

import share.CommonContentCallBack;
import share.ProtocolClickSpan;

public class ShareEntryActivity extends Activity implements IAPAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getApplicationContext();
        String APPID_ALI = "YOUR_APP_ID";
        // Passes the launching intent to the handler, with this activity receiving the callbacks.
        CommonContentCallBack api = new CommonContentCallBack(context, APPID_ALI);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(ProtocolClickSpan baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        int stCode = baseResp.errCode;
        // A message is shown only for a non-zero code that has errStr. The activity finishes in
        // every case.
        if (stCode != 0) {
            if (baseResp.errStr != null) {
                ToastUtil.showShortToast(ShareEntryActivity.this, baseResp.errStr);
            }
        }
        finish();
    }
}
