package com.caltevan.ticket.expand.train.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.caltevan.ticket.data.entity.train.VerifyPhoneResult;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.TrainModel;

/**
 * Presenter for the phone check step. It holds the account and passenger numbers passed in, and
 * reports the verify result to the view.
 */
public final class TrainCheckPhonePresenter extends BaseTicketPresenter<TrainCheckPhonePresenter.TrainView, TrainModel> {

    public String accountNo;

    public String passengerNo;

    public TrainCheckPhonePresenter(AppCompatActivity context, TrainView view, TrainModel model) {
        super(context, view, model);
    }

    public interface TrainView extends BaseTicketView {

        void notifyVerifyResult(VerifyPhoneResult result);
    }
}
