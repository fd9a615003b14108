// Stand-in for the Alipay share SDK's API (com.alipay.share.sdk.openapi.IAPApi), which no registry serves.
package com.alipay.share.sdk.openapi;

import android.content.Intent;

public interface IAPApi {

    /** Hands the request to the Alipay app; false when it is not installed. */
    boolean sendReq(BaseReq req);

    /** Reads an Alipay answer from the intent that started the share entry and reports it; false if it holds none. */
    boolean handleIntent(Intent intent, IAPAPIEventHandler handler);
}
