/*
 * Presenter pairing an AddView with an AccountModel; it holds a passenger list created empty and a
 * draft field that starts as null. Its constructor also asks the inherited GreenDAO manager for a
 * session and does not keep the result.
 */
package com.caltevan.base.passenger.presenter;

import android.content.Context;

import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.data.global.PassengerDraft;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseView;

import java.util.ArrayList;

public final class AddPassengerPresenter
        extends BaseLibPresenter<AddPassengerPresenter.AddView,AccountModel>{

    public interface AddView extends IBaseView{

        /**
         * Category codes 0 to 3 that implementers share through the interface.
         */
        int ADULT = 0;

        int CHILD = 1;

        int STUDENT = 2;

        int DISABLED = 3;

        void notifyChild(Passenger passenger);

        void addSucceed();

        void showToast();

    }

    public final ArrayList passengers;
    public PassengerDraft draft;

    public AddPassengerPresenter(Context context, AddView view,
                                  AccountModel model) {
        super(context,view,model);
        passengers = new ArrayList<Passenger>();
        mGreenDaoManager.getDaoSession();
    }

}
