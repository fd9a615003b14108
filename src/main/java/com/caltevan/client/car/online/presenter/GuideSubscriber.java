/*
 * Delivers the walking-guide content to the guide presenter's view. Both onResult and onError stop
 * loading before they report, so the loading state ends on every path. A successful reply with a
 * body passes the content text, and every other outcome goes to notifyWalkNavGuideError with a
 * message string.
 */
package com.caltevan.client.car.online.presenter;

/**
 * Response handling of a car request (generated).
 * 步行引导图文。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class GuideSubscriber implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.online.ContentBody>> {

    private final com.caltevan.client.car.online.presenter.WalkNavGuidePresenter p;

    public GuideSubscriber(com.caltevan.client.car.online.presenter.WalkNavGuidePresenter p) {
        this.p = p;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.online.ContentBody> result) {
        p.mView.stopLoading();
        if (result.isSuccessWithOutMsg() && result.getBody() != null) {
            // A null content becomes an empty string, so the view never receives null from this
            // branch.
            p.mView.notifyWalkNavGuide(result.getBody().getContent() == null ? "" : result.getBody().getContent());
        } else {
            // With no public response the error message is an empty string rather than null.
            p.mView.notifyWalkNavGuideError(result.getPubResponse() == null ? "" : result.getPubResponse().getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        p.mView.stopLoading();
        p.mView.notifyWalkNavGuideError(com.caltevan.base.util.LogCode.errorCode(e));
    }
}
