/*
 * Stores the current user on the order-creation presenter and fills the contact phone from it, but
 * only when the query succeeds with a body. A failure changes nothing.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.data.dao.UserInfoResultG;

/**
 * 当前用户：缓存并把手机号填进联系电话。
 */
public class UserInfoCallback implements SingleCallBack<BaseResult<UserInfoResultG>> {

    private final CreateQuickPresenter presenter;

    public UserInfoCallback(CreateQuickPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<UserInfoResultG> result) {
        // No loading state is stopped here, unlike most of the callbacks beside it.
        if (result.isSuccessWithOutMsg() && result.getBody() != null) {
            presenter.userInfo = result.getBody();
            presenter.mView.notifyUserPhone(result.getBody().getPhone());
        }
    }
}
