package com.caltevan.client.car.online.presenter;

import android.content.Context;

import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.mvp.BaseCarView;

import java.util.ArrayList;

import model.CarOrderModel;

public final class OnlineCancelReasonPresenter extends BaseCarPresenter<OnlineCancelReasonPresenter.ReasonView, CarOrderModel> {

    public interface ReasonView extends BaseCarView {
        void notifyReasonList();

        void notifySubmitSucceed();
    }

    /**
     * Raw list that is empty at construction; nothing in this class adds to it.
     */
    public final ArrayList reasons;

    public OnlineCancelReasonPresenter(Context context, ReasonView onlineReasonView, CarOrderModel carOrderModel) {
        super(context, onlineReasonView, carOrderModel);
        this.reasons = new ArrayList<>();
    }
}
