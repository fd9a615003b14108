/*
 * Handles the reply to a report that a search found nothing. It stops the loading indicator and
 * shows a short acknowledgement toast, but only on success. The response body is ignored, and
 * exceptions go to the view's netError.
 */
package com.caltevan.client.car.online.search.presenter;

/**
 * Response handling of a car request (generated).
 * 上报搜索无结果。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ReportNoResultCallback implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<Object>> {

    private final com.caltevan.client.car.online.search.presenter.HailingSearchPresenter p;

    public ReportNoResultCallback(com.caltevan.client.car.online.search.presenter.HailingSearchPresenter p) {
        this.p = p;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<Object> result) {
        p.mView.stopLoading();
        if (result.isSuccess()) p.mView.toast("感谢反馈");
    }

    @Override
    public void onError(Throwable e) {
        p.mView.netError(e);
    }
}
