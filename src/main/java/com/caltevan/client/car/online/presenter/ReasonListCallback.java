/*
 * Refills the cancel presenter's shared reason list from the reply and tells the view to redraw
 * it. A transport error goes to netError.
 */
package com.caltevan.client.car.online.presenter;

/**
 * Response handling of a car request (generated).
 * 取消原因（分组）。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ReasonListCallback implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<java.util.List<com.caltevan.client.data.entity.online.CancelReasonResult>>> {

    private final com.caltevan.client.car.online.presenter.OnlineCancelReasonPresenter p;

    public ReasonListCallback(com.caltevan.client.car.online.presenter.OnlineCancelReasonPresenter p) {
        this.p = p;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<java.util.List<com.caltevan.client.data.entity.online.CancelReasonResult>> result) {
        p.mView.stopLoading();
        if (!result.isSuccess()) return;
        // The list is cleared only after success, so a failed reply keeps the old reasons. A
        // success with a null body leaves the list empty and still notifies the view.
        p.reasons.clear();
        if (result.getBody() != null) p.reasons.addAll(result.getBody());
        p.mView.notifyReasonList();
    }

    @Override
    public void onError(Throwable e) {
        p.mView.netError(e);
    }
}
