// Stand-in for the Alipay share SDK's factory (com.alipay.share.sdk.openapi.APAPIFactory), which no registry
// serves. The API it makes sends a share to the Alipay app by an explicit intent (so nothing is sent where
// Alipay is not installed) and reads Alipay's answer from the extras "errCode", "errStr" and "transaction"
// of the intent that starts the app's share entry.
package com.alipay.share.sdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public class APAPIFactory {

    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    public static IAPApi createZFBApi(final Context context, final String appId, boolean checkSignature) {
        return new IAPApi() {
            @Override
            public boolean sendReq(BaseReq req) {
                if (context.getPackageManager().getLaunchIntentForPackage(ALIPAY_PACKAGE) == null) {
                    return false;
                }
                Intent intent = new Intent(Intent.ACTION_SEND).setPackage(ALIPAY_PACKAGE)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("appId", appId)
                        .putExtra("transaction", req.transaction);
                if (req instanceof SendMessageToZFB.Req && ((SendMessageToZFB.Req) req).message != null) {
                    APMediaMessage message = ((SendMessageToZFB.Req) req).message;
                    intent.putExtra(Intent.EXTRA_TITLE, message.title).putExtra(Intent.EXTRA_TEXT, message.description);
                    if (message.mediaObject instanceof APWebPageObject) {
                        intent.putExtra("webpageUrl", ((APWebPageObject) message.mediaObject).webpageUrl);
                    }
                }
                try {
                    context.startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean handleIntent(Intent intent, IAPAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra("errCode")) {
                    return false;
                }
                BaseResp resp = new BaseResp();
                resp.errCode = intent.getIntExtra("errCode", 0);
                resp.errStr = intent.getStringExtra("errStr");
                resp.transaction = intent.getStringExtra("transaction");
                handler.onResp(resp);
                return true;
            }
        };
    }
}
