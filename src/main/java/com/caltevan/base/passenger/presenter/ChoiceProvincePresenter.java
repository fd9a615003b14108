/*
 * Presenter that ties a ChoiceProvinceView to an AccountModel and owns the provinces list, created
 * empty in the constructor; nothing here fills it, and the view's only callback is
 * notifyProvinceList.
 */
package com.caltevan.base.passenger.presenter;

import android.content.Context;

import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseView;

import java.util.ArrayList;

public final class ChoiceProvincePresenter
        extends BaseLibPresenter<ChoiceProvincePresenter.ChoiceProvinceView, AccountModel>{

    public interface ChoiceProvinceView extends IBaseView{

        void notifyProvinceList();

    }

    public final ArrayList provinces;

    public ChoiceProvincePresenter(Context context, ChoiceProvinceView view,
                                  AccountModel model) {
        super(context, view, model);
        provinces = new ArrayList<>();
    }

}
