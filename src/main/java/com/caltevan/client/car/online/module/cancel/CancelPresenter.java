/*
 * Groups what a cancel flow needs: the cancel-specific view, the shared car view and a
 * CarOrderModel that each presenter creates for itself, so presenters built through this
 * constructor never share a model instance. No request logic lives here; the CancelView callbacks
 * define what a caller can drive.
 */
package com.caltevan.client.car.online.module.cancel;

import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.mvp.BaseCarView;

import route.OrderType2;

import model.CarOrderModel;

public final class CancelPresenter {

    public interface CancelView {

        void showCancelPopup(CharSequence tl, CharSequence info, OrderDetailResult order, boolean isPay, boolean isCancel, boolean isCountdown);

        void notifyCancelRule(String info);

        void notifyCancelSuccess(OrderDetailResult order, boolean status, OrderType2 ridestate, boolean isFinish);
        void notifyCancelFailed();

        void showCancelLoading();

        void dismissCancelLoading();
    }

    public final CancelView cancelView;
    public final CarOrderModel model;
    public final BaseCarView carView;

    public CancelPresenter(CancelView cancelView, BaseCarView carView) {
        this.carView = carView;
        this.cancelView = cancelView;
        this.model = new CarOrderModel();
    }
}
