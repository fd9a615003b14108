/*
 * Presenter that ties a ChoiceSchoolView to an AccountModel and owns the schools list, created
 * empty in the constructor; nothing here fills it, and the view's only callback is
 * notifySchoolList.
 */
package com.caltevan.base.passenger.presenter;

import android.content.Context;

import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseView;

import java.util.ArrayList;

public final class ChoiceSchoolPresenter
        extends BaseLibPresenter<ChoiceSchoolPresenter.ChoiceSchoolView, AccountModel>{

    public interface ChoiceSchoolView extends IBaseView{

        void notifySchoolList();

    }

    public final ArrayList schools;

    public ChoiceSchoolPresenter(Context context, ChoiceSchoolView view,
                                  AccountModel model) {
        super(context, view, model);
        schools = new ArrayList<>();
    }

}
