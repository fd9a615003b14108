/*
 * Handles the profile response for the passenger screen: a successful result with a body is stored
 * on the presenter, written to the local table and its phone number handed to the view.
 */
package com.caltevan.base.passenger.presenter;

import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

/**
 * The user's profile for PassengerActivity: kept in the presenter and the local table; its phone drives the privacy
 * mode.
 */
public final class UserInfoCallback implements SingleCallBack<BaseResult<UserInfoResultG>> {

    private final PassengerPresenter presenter;

    public UserInfoCallback(PassengerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<UserInfoResultG> result) {
        // Runs before the success check, so the loading state ends on every delivered result,
        // failed ones included.
        presenter.mView.stopLoading();
        if (result.isSuccess() && result.getBody() != null) {
            presenter.userInfo = result.getBody();
            // Clearing first leaves the table with this profile as its only row after the insert.
            presenter.userInfoDao.deleteAll();
            presenter.userInfoDao.insert(result.getBody());
            presenter.mView.notifyUserPhone(result.getBody().getPhone());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only network-level failures reach here; a delivered but unsuccessful result is ignored
        // after stopLoading.
        presenter.mView.netError(e);
    }
}
