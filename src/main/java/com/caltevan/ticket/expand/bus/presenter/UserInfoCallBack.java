/*
 * Takes the user profile returned for the order fill page. The presenter keeps it, the user info
 * manager stores it, and the view receives the phone.
 */
package com.caltevan.ticket.expand.bus.presenter;

import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

/**
 * The user's profile for the order fill (getUserInfo): kept, stored, and its phone becomes the
 * contact phone.
 */
public final class UserInfoCallBack implements SingleCallBack<BaseResult<UserInfoResultG>> {

    private final BusShiftDetailPresenter presenter;

    public UserInfoCallBack(BusShiftDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<UserInfoResultG> result) {
        // Loading stops before the reply is checked, so it also stops on a failed reply.
        presenter.mView.stopLoading();
        if (result.isSuccess() && result.getBody() != null) {
            presenter.setUserInfo(result.getBody());
            presenter.getUserInfoManager().insert(result.getBody());
            // A profile without a phone is still kept and stored; only the view update is skipped.
            if (result.getBody().getPhone() != null) {
                presenter.mView.notifyUserPhone(result.getBody().getPhone());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
