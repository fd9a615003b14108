package com.caltevan.ticket.expand.train.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.caltevan.base.data.enums.CheckStatus;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.ticket.data.entity.train.PassengerUpdateResult;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.TrainModel;

/**
 * 说明: 修改他人乘车人Presenter
 */

public final class TrainEditOtherPresenter extends BaseTicketPresenter<TrainEditOtherPresenter.TrainView, TrainModel> {

    /**
     * Presenter for editing another person's passenger entry. It holds the current edit data, an
     * account number and the passenger, and reports the update status.
     */
    public PassengerUpdateResult editInfo;

    public String accountNo;

    public Passenger passenger;

    public TrainEditOtherPresenter(AppCompatActivity context, TrainView view, TrainModel model) {
        super(context, view, model);
    }

    public interface TrainView extends BaseTicketView {

        void notifyUpdate(CheckStatus status);
    }
}
