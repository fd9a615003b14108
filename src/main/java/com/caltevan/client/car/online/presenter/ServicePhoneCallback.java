/*
 * Reads the customer-service phone number for the pay-finish screen and passes it to the view. A
 * failed or empty reply only stops loading, and a transport error goes to netError.
 */
package com.caltevan.client.car.online.presenter;

/**
 * Response handling of a car request (generated).
 * 客服电话。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ServicePhoneCallback implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<com.caltevan.base.data.global.CommonContentResultG>> {

    private final com.caltevan.client.car.online.presenter.OnlinePayFinishPresenter p;

    public ServicePhoneCallback(com.caltevan.client.car.online.presenter.OnlinePayFinishPresenter p) {
        this.p = p;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<com.caltevan.base.data.global.CommonContentResultG> result) {
        p.mView.stopLoading();
        if (!result.isSuccessWithOutMsg() || result.getBody() == null) return;
        java.util.List<com.caltevan.base.data.global.CommonContentG> contents = result.getBody().getList();
        // Only the first content entry is used; for example, two entries give the first one's
        // text. A null list, an empty list or a null first content means notifyPhone is not
        // called.
        String phone = contents == null || contents.isEmpty() ? null : contents.get(0).getContent();
        if (phone != null) p.mView.notifyPhone(phone);
    }

    @Override
    public void onError(Throwable e) {
        p.mView.netError(e);
    }
}
