/*
 * Handles the province list answer for ChoiceProvincePresenter. Loading stops, and a successful
 * answer with a body replaces presenter.provinces in place before notifyProvinceList runs.
 * Failures of the call go to netError.
 */
package com.caltevan.base.passenger.presenter;

import com.caltevan.base.data.global.Province;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

import java.util.List;

/**
 * The list of the provinces (findChildRegion) for ChoiceProvince: the shared list is refilled and the view told.
 */
public final class ProvinceListCallback implements SingleCallBack<BaseResult<List<Province>>> {

    private final ChoiceProvincePresenter presenter;

    public ProvinceListCallback(ChoiceProvincePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<List<Province>> result) {
        // Stops loading before the check, so failed answers end it too.
        presenter.mView.stopLoading();
        // On failure or a null body, the old provinces stay and the view is not told.
        if (result.isSuccess() && result.getBody() != null) {
            // Refilled in place, so holders of this list see the change; an empty body clears it.
            presenter.provinces.clear();
            presenter.provinces.addAll(result.getBody());
            presenter.mView.notifyProvinceList();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
