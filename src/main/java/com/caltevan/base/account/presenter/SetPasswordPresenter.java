/*
 * Presenter for the set-password screen. It builds a LoginResultG DAO helper from the shared DAO
 * session when constructed, and declares the view contract: notifySetResult once the password is
 * set and notifyPassenger to open a passenger's details.
 */
package com.caltevan.base.account.presenter;

import android.content.Context;

import com.caltevan.base.data.dao.LoginResultG;
import com.caltevan.base.data.dao.LoginResultGDao;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseView;

import dao.DaoHelper;

public final class SetPasswordPresenter extends BaseLibPresenter<SetPasswordPresenter.SetPasswordView, AccountModel> {

    public final DaoHelper<LoginResultG, LoginResultGDao> loginResultDao;

    public SetPasswordPresenter(Context mContext, SetPasswordView mView, AccountModel mModel) {
        super(mContext, mView, mModel);
        // mGreenDaoManager is used here in the constructor, after super has run, so it must
        // already be available at that point.
        loginResultDao = new DaoHelper<>(mGreenDaoManager.getDaoSession().getLoginResultGDao());
    }

    public interface SetPasswordView extends IBaseView {

        void notifySetResult();

        void notifyPassenger(Passenger passenger);

    }

}
