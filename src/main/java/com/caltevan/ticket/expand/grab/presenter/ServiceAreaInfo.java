package com.caltevan.ticket.expand.grab.presenter;

import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

/**
 * The logged-in user (getUserInfo) when none is stored yet, for the grab submit page: kept and
 * stored; the phone fills the contact phone.
 */
public final class ServiceAreaInfo implements SingleCallBack<BaseResult<UserInfoResultG>> {

    private final GrabSubmitPresenter presenter;

    public ServiceAreaInfo(GrabSubmitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<UserInfoResultG> result) {
        presenter.mView.stopLoading();
        if (result.isSuccess() && result.getBody() != null) {
            presenter.userInfo = result.getBody();
            presenter.userInfoCache.insert(presenter.userInfo);
            presenter.mView.notifyUserPhone(presenter.userInfo.getPhone());
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
