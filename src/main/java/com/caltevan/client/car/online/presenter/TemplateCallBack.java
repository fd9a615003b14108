/*
 * Loads the review template for the order detail view. A transport error goes to netError.
 */
package com.caltevan.client.car.online.presenter;

/**
 * Response handling of a car request (generated).
 * 评价模板。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TemplateCallBack implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<com.caltevan.base.data.global.CommentInfo>> {

    private final com.caltevan.client.car.online.presenter.OnlineOrderDetailPresenter p;

    public TemplateCallBack(com.caltevan.client.car.online.presenter.OnlineOrderDetailPresenter p) {
        this.p = p;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<com.caltevan.base.data.global.CommentInfo> result) {
        p.mView.stopLoading();
        // A successful reply passes the body without a null check, so the view has to accept null.
        // A failed reply only stops loading.
        if (result.isSuccess()) p.mView.notifyCommentTemplate(result.getBody());
    }

    @Override
    public void onError(Throwable e) {
        p.mView.netError(e);
    }
}
