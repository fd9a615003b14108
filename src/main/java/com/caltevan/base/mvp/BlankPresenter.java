/*
 * A presenter with no behaviour of its own, typed to the base view and model.
 */
package com.caltevan.base.mvp;

import android.content.Context;

public class BlankPresenter extends BaseLibPresenter<IBaseView, IBaseModel> {

    public BlankPresenter(Context context, IBaseView view, IBaseModel model) {
        super(context, view, model);
    }

}
