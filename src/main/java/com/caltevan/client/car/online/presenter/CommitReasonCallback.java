/*
 * Clears the loading after the cancel reason is submitted, and tells the view on success; errors
 * go to netError.
 */
package com.caltevan.client.car.online.presenter;

/**
 * Response handling of a car request (generated).
 * 提交取消原因。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CommitReasonCallback implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<Object>> {

    private final com.caltevan.client.car.online.presenter.OnlineCancelReasonPresenter p;

    public CommitReasonCallback(com.caltevan.client.car.online.presenter.OnlineCancelReasonPresenter p) {
        this.p = p;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<Object> result) {
        p.mView.stopLoading();
        // On an unsuccessful answer the view is not told, and it stays put.
        if (result.isSuccess()) p.mView.notifySubmitSucceed();
    }

    @Override
    public void onError(Throwable e) {
        p.mView.netError(e);
    }
}
