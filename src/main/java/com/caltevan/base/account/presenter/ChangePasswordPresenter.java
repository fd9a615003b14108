/*
 * Presenter for changing a password. It hands context, view and AccountModel to BaseLibPresenter
 * and declares notifyChangeSuccess as the single callback its view implements.
 */
package com.caltevan.base.account.presenter;

import android.content.Context;

import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseView;

public final class ChangePasswordPresenter extends BaseLibPresenter<ChangePasswordPresenter.PasswordView, AccountModel> {

    public ChangePasswordPresenter(Context mContext, PasswordView mView, AccountModel mModel) {
        super(mContext, mView, mModel);
    }

    public interface PasswordView extends IBaseView {
        void notifyChangeSuccess();
    }

}
