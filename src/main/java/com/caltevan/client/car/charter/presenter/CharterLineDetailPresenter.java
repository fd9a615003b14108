/*
 * Holds the detail of one charter line and exposes a single callback for the view to redraw it.
 * The class makes no requests and only hands its constructor arguments to the base presenter.
 */
package com.caltevan.client.car.charter.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.entity.charter.CharterLineDetailResult;
import com.caltevan.client.mvp.BaseCarPresenter;

import model.CharterModel;

public final class CharterLineDetailPresenter extends BaseCarPresenter<CharterLineDetailPresenter.CharterView, CharterModel> {

    public CharterLineDetailResult lineDetail;

    public interface CharterView extends IBaseView {

        void notifyLineDetail();
    }

    public CharterLineDetailPresenter(AppCompatActivity activity, CharterView view, CharterModel model) {
        super(activity, view, model);
    }
}
