/*
 * Handles the student-city answer for ChoiceStudentCityPresenter. It stops the loading view; only
 * a successful answer with a non-null list replaces presenter.cities in place, followed by
 * notifyCityList. Failures of the call itself go to netError.
 */
package com.caltevan.base.passenger.presenter;

import com.caltevan.base.data.global.StudentCity;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

/**
 * The cities of student discounts (getCityByStudent) for ChoiceStudentCity: the shared list is refilled and the
 * view told.
 */
public final class CityByStudentCallback implements SingleCallBack<BaseResult<StudentCity>> {

    private final ChoiceStudentCityPresenter presenter;

    public CityByStudentCallback(ChoiceStudentCityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<StudentCity> result) {
        // Runs first, so loading stops whether or not the answer succeeds.
        presenter.mView.stopLoading();
        // A failed answer, a missing body or a null list leaves the old cities in place and sends
        // no notification.
        if (result.isSuccess() && result.getBody() != null && result.getBody().getList() != null) {
            // Cleared and refilled in place rather than replaced, so anything holding this list
            // sees the new cities; an empty list clears it.
            presenter.cities.clear();
            presenter.cities.addAll(result.getBody().getList());
            presenter.mView.notifyCityList();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
