package com.caltevan.ticket.expand.train.presenter;

import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

import java.util.List;

/**
 * The passengers of the app's account (getPassengerList, no 12306 account): the list is replaced
 * and the passengers chosen before are marked again.
 */
public final class ContactListCallBack implements SingleCallBack<BaseResult<List<Passenger>>> {

    private final TrainContactPresenter presenter;

    public ContactListCallBack(TrainContactPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<List<Passenger>> result) {
        presenter.mView.stopLoading();
        if (result.isSuccess() && result.getBody() != null) {
            presenter.passengerList.clear();
            presenter.passengerList.addAll(result.getBody());
            presenter.markSelectedPassengers();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
