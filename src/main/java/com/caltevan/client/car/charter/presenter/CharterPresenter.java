/*
 * Binds the charter screen's view and CharterModel to the car presenter base without adding
 * behaviour; its view interface declares nothing beyond IBaseView.
 */
package com.caltevan.client.car.charter.presenter;

import com.caltevan.base.mvp.IBaseActivity;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.mvp.BaseCarPresenter;

import model.CharterModel;

public final class CharterPresenter extends BaseCarPresenter<CharterPresenter.CharterView, CharterModel>{

    public CharterPresenter(IBaseActivity mAty, CharterView mView, CharterModel mModel) {
        super(mAty, mView, mModel);
    }

    public interface CharterView extends IBaseView {

    }

}
