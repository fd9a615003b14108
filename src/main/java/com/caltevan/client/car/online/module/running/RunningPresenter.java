/*
 * Pairs a view that can show a popup for an in-progress order with the shared car view and its own
 * newly created CarOrderModel; it holds no logic of its own.
 */
package com.caltevan.client.car.online.module.running;

import com.caltevan.client.data.entity.online.OnlineOrderInfo;
import com.caltevan.client.mvp.BaseCarView;

import model.CarOrderModel;

public final class RunningPresenter {

    public interface RunningView {
        void showRunningPopup(OnlineOrderInfo order);
    }

    public final RunningView view;//订单正在进行view
    public final CarOrderModel model;
    public final BaseCarView carView;

    public RunningPresenter(RunningView view, BaseCarView carView) {
        this.carView = carView;
        this.view = view;
        this.model = new CarOrderModel();
    }
}
