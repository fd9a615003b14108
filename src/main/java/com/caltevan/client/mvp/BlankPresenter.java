/*
 * Presenter with no behaviour of its own: it passes the context, an IBaseView and a JsonParams
 * model unchanged to BaseCarPresenter.
 */
package com.caltevan.client.mvp;

import android.content.Context;

import com.caltevan.base.mvp.IBaseView;

import model.JsonParams;

public class BlankPresenter extends BaseCarPresenter<IBaseView, JsonParams> {
    public BlankPresenter(Context context, IBaseView view, JsonParams baseModel) {
        super(context, view, baseModel);
    }
}
