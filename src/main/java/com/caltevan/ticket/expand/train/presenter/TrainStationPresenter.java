/*
 * Holds the query keys for a train's stop list (the two station numbers, the date and the train
 * number) and a raw stationList; the constructor only hands its arguments to the base presenter.
 */
package com.caltevan.ticket.expand.train.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.TrainModel;

import java.util.ArrayList;

public final class TrainStationPresenter extends BaseTicketPresenter<TrainStationPresenter.TrainView, TrainModel> {

    public interface TrainView extends BaseTicketView {

        void notifyStation();

        void notifyNoData();
    }


    public final ArrayList stationList = new ArrayList<>();

    public String fromStationNo,drvDate,toStationNo,trainNo;

    public TrainStationPresenter(AppCompatActivity activity, TrainView mView, TrainModel mModel) {
        super(activity, mView, mModel);

    }


}
