/*
 * On a successful non-null user record, keeps it in presenter.userInfo, inserts it through
 * userInfoDao and passes its phone to notifyUserPhone. Loading stops on every result, and errors
 * go to netError.
 */
package com.caltevan.client.car.hire.presenter;

import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

/**
 * 用户信息（getByCondition）：存入本地用户表，联系电话默认填用户手机号。
 */
public final class UserInfoCallback implements SingleCallBack<BaseResult<UserInfoResultG>> {

    private final CreateHirePresenter presenter;

    public UserInfoCallback(CreateHirePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<UserInfoResultG> result) {
        presenter.mView.stopLoading();
        if (result.isSuccess() && result.getBody() != null) {
            presenter.userInfo = result.getBody();
            // A null DAO only skips the local insert; the in-memory copy and the phone are still
            // used.
            if (presenter.userInfoDao != null) {
                presenter.userInfoDao.insert(result.getBody());
            }
            presenter.mView.notifyUserPhone(result.getBody().getPhone());
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
