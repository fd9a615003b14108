/*
 * Handles the answer to TrainShiftDetailPresenter's user-info request. On success it keeps the
 * user in the presenter, stores it through the presenter's DAO, and then hands the phone to the
 * view. A network error goes to the view's error path.
 */
package com.caltevan.ticket.expand.train.presenter;

import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

/**
 * The logged-in user (getUserInfo) when none is stored yet: kept and stored; the phone fills the
 * ticket taker's phone.
 */
public final class UserInfoCallBack implements SingleCallBack<BaseResult<UserInfoResultG>> {

    private final TrainShiftDetailPresenter presenter;

    public UserInfoCallBack(TrainShiftDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<UserInfoResultG> result) {
        // Loading stops before the success check, so a failed or empty answer still ends the
        // loading state and changes nothing else.
        presenter.mView.stopLoading();
        if (result.isSuccess() && result.getBody() != null) {
            presenter.userInfo = result.getBody();
            presenter.userInfoDao.insert(presenter.userInfo);
            presenter.mView.notifyUserPhone(presenter.userInfo.getPhone());
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
