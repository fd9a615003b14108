/*
 * Presenter that binds a PassengerView, whose one callback reports a successful add, to an
 * AccountModel; it adds nothing beyond passing its three arguments to BaseLibPresenter.
 */
package com.caltevan.base.passenger.presenter;

import android.content.Context;

import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseView;

public final class AddEmergencyPresenter
        extends BaseLibPresenter<AddEmergencyPresenter.PassengerView,AccountModel>{

    public interface PassengerView extends IBaseView{

        void notifyAddSucceed();

    }

    public AddEmergencyPresenter(Context context, PassengerView view,
                                  AccountModel model) {
        super(context, view, model);
    }

}
