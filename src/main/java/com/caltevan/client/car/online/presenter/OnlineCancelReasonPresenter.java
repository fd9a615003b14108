/*
 * Holds the list of cancel reasons for an online order, with a view that is told when that list
 * changes or when a submitted reason succeeds. Only the constructor is defined; it creates an
 * empty reasons list on top of the base presenter's context, view and model.
 */
package com.caltevan.client.car.online.presenter;

import android.content.Context;

import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.mvp.BaseCarView;

import java.util.ArrayList;

import com.caltevan.client.data.entity.online.CancelReasonResult;

import model.CarOrderModel;

public final class OnlineCancelReasonPresenter extends BaseCarPresenter<OnlineCancelReasonPresenter.ReasonView, CarOrderModel> {

    public interface ReasonView extends BaseCarView {
        void notifyReasonList();

        void notifySubmitSucceed();
    }

    /**
     * Empty at construction; ReasonListCallback fills it.
     */
    public final ArrayList<CancelReasonResult> reasons;

    public OnlineCancelReasonPresenter(Context context, ReasonView onlineReasonView, CarOrderModel carOrderModel) {
        super(context, onlineReasonView, carOrderModel);
        this.reasons = new ArrayList<>();
    }
}
