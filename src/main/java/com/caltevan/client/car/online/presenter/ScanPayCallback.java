/*
 * Gets the scan-to-pay code for the order detail screen and passes its expiry and code URL to the
 * view. A failed or empty reply only stops loading, with no message shown.
 */
package com.caltevan.client.car.online.presenter;

/**
 * Response handling of a car request (generated).
 * 扫码支付：付款码。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ScanPayCallback implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<com.google.gson.JsonObject>> {

    private final com.caltevan.client.car.online.presenter.OnlineOrderDetailPresenter p;

    public ScanPayCallback(com.caltevan.client.car.online.presenter.OnlineOrderDetailPresenter p) {
        this.p = p;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<com.google.gson.JsonObject> result) {
        p.mView.stopLoading();
        if (!result.isSuccess() || result.getBody() == null) return;
        com.google.gson.JsonObject body = result.getBody();
        // expireTime defaults to 0 and codeUrl to an empty string when absent, so once a body
        // exists the view is always called.
        long time = body.has("expireTime") ? body.get("expireTime").getAsLong() : 0L;
        String code = body.has("codeUrl") ? body.get("codeUrl").getAsString() : "";
        p.mView.notifyQrPrePayDetail(time, code);
    }

    @Override
    public void onError(Throwable e) {
        p.mView.netError(e);
    }
}
