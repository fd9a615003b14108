// Stand-in for the Alipay share SDK's event handler (com.alipay.share.sdk.openapi.IAPAPIEventHandler), which
// no registry serves.
package com.alipay.share.sdk.openapi;

public interface IAPAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
