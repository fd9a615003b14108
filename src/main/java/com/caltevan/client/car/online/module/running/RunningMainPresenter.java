/*
 * Bundles a running-order view, the shared car view and a CarOrderModel created per instance, plus
 * a mutable slot for the current order. No methods act on these fields here, so callers read and
 * write runningOrder directly.
 */
package com.caltevan.client.car.online.module.running;

import com.caltevan.client.data.entity.online.OnlineOrderInfo;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.mvp.BaseCarView;

import model.CarOrderModel;

public final class RunningMainPresenter {

    public interface RunningMainView {
        void showRunningView(OnlineOrderInfo order, boolean isAnimate);
        void showRunningOrder();
        void showRunningOrderDetail(OrderDetailResult order);

        void hideRunningPopup();
    }

    public final RunningMainView view;//订单正在进行view
    public final CarOrderModel model;
    public final BaseCarView carView;
    public OnlineOrderInfo runningOrder;//正在进行的订单

    public RunningMainPresenter(RunningMainView view, BaseCarView carView) {
        this.carView = carView;
        this.view = view;
        this.model = new CarOrderModel();
    }
}
