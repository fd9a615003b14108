/*
 * Tells the hailing search view whether a chosen place lies within the service area, passing back
 * the SearchBean the callback was created with. The place counts as matched only when the reply
 * succeeded, has a body, and that body's matched value equals YesNo.TRUE's value. Any other
 * completed reply reports false. Exceptions go to the failure callback with a code derived from
 * the exception.
 */
package com.caltevan.client.car.online.search.presenter;

/**
 * Response handling of a car request (generated).
 * 地点是否在服务范围。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class MatchScopePoiCallback implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.online.MatchBody>> {

    private final com.caltevan.client.car.online.search.presenter.HailingSearchPresenter p;
    private final com.caltevan.client.data.dao.SearchBean poi;

    public MatchScopePoiCallback(com.caltevan.client.car.online.search.presenter.HailingSearchPresenter p, com.caltevan.client.data.dao.SearchBean poi) {
        this.p = p;
        this.poi = poi;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.online.MatchBody> result) {
        p.mView.stopLoading();
        // The constant is on the left of equals, so a null matched field yields false instead of
        // throwing.
        boolean matched = result.isSuccessWithOutMsg() && result.getBody() != null && com.caltevan.base.data.enums.YesNo.TRUE.getValue().equals(result.getBody().getMatched());
        p.mView.onReqMatchScopePoiSuccess(poi, matched);
    }

    @Override
    public void onError(Throwable e) {
        p.mView.stopLoading();
        p.mView.onReqMatchScopePoiFailed(poi, com.caltevan.base.util.LogCode.errorCode(e));
    }
}
