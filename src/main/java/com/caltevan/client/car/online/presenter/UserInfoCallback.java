/*
 * Updates the current user on the order detail presenter and copies it into the user cache when a
 * cache exists. A failed or empty reply changes nothing.
 */
package com.caltevan.client.car.online.presenter;

/**
 * Response handling of a car request (generated).
 * 当前用户。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class UserInfoCallback implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<com.caltevan.base.data.dao.UserInfoResultG>> {

    private final com.caltevan.client.car.online.presenter.OnlineOrderDetailPresenter p;

    public UserInfoCallback(com.caltevan.client.car.online.presenter.OnlineOrderDetailPresenter p) {
        this.p = p;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<com.caltevan.base.data.dao.UserInfoResultG> result) {
        p.mView.stopLoading();
        if (!result.isSuccess() || result.getBody() == null) return;
        p.setUserInfo(result.getBody());
        // A null cache is skipped, so the user held by the presenter is still updated.
        if (p.getUserInfoCache() != null) {
            // Deleting every row first leaves the cache holding only the user from this reply.
            p.getUserInfoCache().deleteAll();
            p.getUserInfoCache().insert(result.getBody());
        }
    }

    @Override
    public void onError(Throwable e) {
        p.mView.netError(e);
    }
}
