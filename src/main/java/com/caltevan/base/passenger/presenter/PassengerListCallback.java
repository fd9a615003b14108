/*
 * Handles a reloaded passenger list for AddPassengerPresenter. After stopping the loading view, it
 * finds the first passenger whose name equals the name given at construction and hands that
 * passenger to notifyChild. A failed answer, a null body or no match ends without notifying the
 * view; failures of the call go to netError.
 */
package com.caltevan.base.passenger.presenter;

import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

import java.util.List;

/**
 * The passenger list reloaded after a child was added: the child of that name goes back to the caller.
 */
public final class PassengerListCallback implements SingleCallBack<BaseResult<List<Passenger>>> {

    private final AddPassengerPresenter presenter;
    /**
     * The name to look for; a null name matches no passenger.
     */
    private final String name;

    public PassengerListCallback(AddPassengerPresenter presenter, String name) {
        this.presenter = presenter;
        this.name = name;
    }

    @Override
    public void onResult(BaseResult<List<Passenger>> result) {
        // Loading stops before any check, so it also ends on failed answers.
        presenter.mView.stopLoading();
        if (!result.isSuccess() || result.getBody() == null) {
            return;
        }
        for (Passenger passenger : result.getBody()) {
            // Compares passengerName when it is set, else name; for example, a passenger with
            // passengerName null and name "A" matches a search for "A".
            String passengerName = passenger.getPassengerName() != null ? passenger.getPassengerName() : passenger.getName();
            // The match is exact and case-sensitive. Only the first match is sent; later
            // passengers with the same name are ignored.
            if (name != null && name.equals(passengerName)) {
                presenter.mView.notifyChild(passenger);
                return;
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
