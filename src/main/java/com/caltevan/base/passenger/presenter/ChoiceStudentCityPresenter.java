/*
 * Presenter that ties a ChoiceStudentCityView to an AccountModel and owns the cities list, created
 * empty in the constructor; nothing here fills it, and the view's only callback is notifyCityList.
 */
package com.caltevan.base.passenger.presenter;

import android.content.Context;

import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseView;

import java.util.ArrayList;

public final class ChoiceStudentCityPresenter
        extends BaseLibPresenter<ChoiceStudentCityPresenter.ChoiceStudentCityView, AccountModel>{

    public interface ChoiceStudentCityView extends IBaseView{

        void notifyCityList();

    }

    public final ArrayList cities;

    public ChoiceStudentCityPresenter(Context context, ChoiceStudentCityView view,
                                  AccountModel model) {
        super(context, view, model);
        cities = new ArrayList<>();
    }

}
