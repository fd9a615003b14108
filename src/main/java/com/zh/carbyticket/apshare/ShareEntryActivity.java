package com.zh.carbyticket.apshare;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alipay.share.sdk.openapi.APAPIFactory;
import com.alipay.share.sdk.openapi.BaseReq;
import com.alipay.share.sdk.openapi.BaseResp;
import com.alipay.share.sdk.openapi.IAPApi;
import com.alipay.share.sdk.openapi.IAPAPIEventHandler;
import com.caltevan.lib.util.ToastUtil;

/**
 * 支付宝分享入口
 */
public class ShareEntryActivity extends Activity implements IAPAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Context context = getApplicationContext();
        String pid = "YOUR_ALIPAY_APP_ID";

        IAPApi api = APAPIFactory.createZFBApi(context, pid, false);

        // Hands the launch intent to the SDK, which reports back through onReq or onResp on this
        // activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {}

    @Override
    public void onResp(BaseResp baseResp) {
        // A non-zero errCode shows errStr as a short toast, but only when errStr is non-null; zero shows nothing.
        if(baseResp.errCode != 0){
            String msg = baseResp.errStr;
            if(msg != null)
                ToastUtil.showShortToast(this, msg);
        }
        // Finishes on every response, whatever errCode holds.
        finish();
    }
}
