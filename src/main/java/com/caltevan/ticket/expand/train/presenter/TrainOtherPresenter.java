/*
 * Presenter for adding another passenger. It only passes the context, view and TrainModel to the
 * base presenter and declares the view callback that receives the add result.
 */
package com.caltevan.ticket.expand.train.presenter;

import android.content.Context;

import com.caltevan.ticket.data.entity.train.AddPassengerResult;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.TrainModel;

/**
 * 说明: 添加他人乘车人Presenter
 */

public final class TrainOtherPresenter extends BaseTicketPresenter<TrainOtherPresenter.TrainView, TrainModel> {

    public TrainOtherPresenter(Context context, TrainView view, TrainModel model) {
        super(context, view, model);
    }

    public interface TrainView extends BaseTicketView {

        void notifyAddSucceed(AddPassengerResult result);
    }
}
