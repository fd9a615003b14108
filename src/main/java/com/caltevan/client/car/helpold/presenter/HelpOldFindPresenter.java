/*
 * Presenter that only stores an order detail and passes its context, view and model to
 * BaseCarPresenter; its view contract adds a cancel notification and a callback that receives an
 * integer of seconds.
 */
package com.caltevan.client.car.helpold.presenter;

import android.content.Context;

import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.mvp.BaseCarView;

import model.CarOrderModel;

/**
 * @描述 为老服务寻找司机
 */
public final class HelpOldFindPresenter extends BaseCarPresenter<HelpOldFindPresenter.OldFindView, CarOrderModel> {

    public OrderDetailResult orderDetail;

    public interface OldFindView extends BaseCarView {
        void notifyOrderForCancel();

        void notifyFindSecond(int second);
    }

    public HelpOldFindPresenter(Context context, OldFindView view, CarOrderModel model) {
        super(context, view, model);
    }
}
