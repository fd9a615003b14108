/*
 * Presenter for account cancellation. It passes context, view and AccountModel to BaseLibPresenter
 * and declares notifyCancelAccount as the single callback its view implements.
 */
package com.caltevan.base.account.presenter;

import android.content.Context;

import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseView;

public final class CancelAccountPresenter extends BaseLibPresenter<CancelAccountPresenter.CancelAccountView, AccountModel> {

    public CancelAccountPresenter(Context mContext, CancelAccountView mView, AccountModel mModel) {
        super(mContext, mView, mModel);
    }

    public interface CancelAccountView extends IBaseView {
        void notifyCancelAccount();
    }

}
