/*
 * Connects a view that adds no callbacks beyond BaseCarView to the base presenter's context and a
 * supplied CarOrderModel; no behaviour is added here.
 */
package com.caltevan.client.car.online.presenter;

import android.content.Context;

import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.mvp.BaseCarView;

import model.CarOrderModel;

public final class OnlinePolicePresenter extends BaseCarPresenter<OnlinePolicePresenter.OnlinePoliceView, CarOrderModel> {
    public interface OnlinePoliceView extends BaseCarView{

    }

    public OnlinePolicePresenter(Context context, OnlinePoliceView onlinePoliceView, CarOrderModel carOrderModel) {
        super(context, onlinePoliceView, carOrderModel);
    }
}
