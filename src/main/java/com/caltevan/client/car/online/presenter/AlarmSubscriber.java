/*
 * Clears the alarm request's loading and, on success, toasts that the alarm was sent. An
 * unsuccessful answer only clears the loading. Errors go to netError.
 */
package com.caltevan.client.car.online.presenter;

/**
 * Response handling of a car request (generated).
 * 一键报警。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AlarmSubscriber implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<Object>> {

    private final com.caltevan.client.car.online.presenter.OnlinePolicePresenter p;

    public AlarmSubscriber(com.caltevan.client.car.online.presenter.OnlinePolicePresenter p) {
        this.p = p;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<Object> result) {
        p.mView.stopLoading();
        // A failed answer gets no toast of its own.
        if (result.isSuccess()) p.mView.toast("报警信息已发送，请保持电话畅通");
    }

    @Override
    public void onError(Throwable e) {
        p.mView.netError(e);
    }
}
