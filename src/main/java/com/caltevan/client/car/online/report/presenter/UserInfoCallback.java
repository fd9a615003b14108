/*
 * Delivers the current user's profile to the report presenter that asked for it and shows the
 * user's phone number in that presenter's view. The presenter is held as the shared base type.
 * onResult picks the concrete type with instanceof, stores the user and calls that view's phone
 * method. A presenter of any other type only gets stopLoading.
 */
package com.caltevan.client.car.online.report.presenter;

/**
 * Response handling of a car request (generated).
 * 当前用户的手机号（报错联系电话）。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class UserInfoCallback implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<com.caltevan.base.data.dao.UserInfoResultG>> {

    private final com.caltevan.client.mvp.BaseCarPresenter p;

    public UserInfoCallback(com.caltevan.client.mvp.BaseCarPresenter p) {
        this.p = p;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<com.caltevan.base.data.dao.UserInfoResultG> result) {
        p.mView.stopLoading();
        if (!result.isSuccess() || result.getBody() == null) return;
        com.caltevan.base.data.dao.UserInfoResultG user = result.getBody();
        // Each presenter type reaches its view through its own field and method name, which is why
        // the casts are needed. ReportRoadPresenter takes the user through a setter instead of a
        // field.
        if (p instanceof ReportAddPresenter) {
            ((ReportAddPresenter) p).userInfo = user;
            ((ReportAddPresenter) p).mView.notifyUserPhone(user.getPhone());
        } else if (p instanceof ReportCorrectPresenter) {
            ((ReportCorrectPresenter) p).userInfo = user;
            ((ReportCorrectPresenter) p).mView.notifyUserPhone(user.getPhone());
        } else if (p instanceof ReportRoadPresenter) {
            ((ReportRoadPresenter) p).setUserInfo(user);
            ((ReportRoadPresenter) p).mView.onNotifyUserPhone(user.getPhone());
        }
    }

    @Override
    public void onError(Throwable e) {
        p.mView.netError(e);
    }
}
