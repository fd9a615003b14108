/*
 * Rebuilds the presenter's insurance list from the offers returned for a ticket price, then tells
 * the view the data changed. When the presenter holds a chosenInsuranceNo, each offer's choose
 * flag is set from it. Otherwise the flags stay as the server sent them.
 */
package com.caltevan.ticket.expand.train.presenter;

import com.caltevan.base.data.enums.YesNo;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.train.TrainInsurance;

/**
 * The insurance offers for a ticket price (getInsuranceByPrice). The offer chosen before (its
 * number came in as chosenInsuranceNo) is marked chosen again.
 */
public final class InsuranceResultCallback implements SingleCallBack<BaseResult<TrainInsurance.InsurancePriceResult>> {

    private final TrainInsurancePresenter presenter;

    public InsuranceResultCallback(TrainInsurancePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<TrainInsurance.InsurancePriceResult> result) {
        presenter.mView.stopLoading();
        // The list is cleared only when a usable list came back, so a failed answer leaves the
        // previous offers in place.
        if (result.isSuccess() && result.getBody() != null && result.getBody().getInsuranceList() != null) {
            presenter.insuranceList.clear();
            for (TrainInsurance insurance : result.getBody().getInsuranceList()) {
                if (!TextUtil.isEmptyString(presenter.chosenInsuranceNo)) {
                    // Example: if chosenInsuranceNo equals offer B's number, B gets YesNo.TRUE and
                    // every other offer gets YesNo.FALSE. equals is called on the chosen number,
                    // so an offer with a null number compares false.
                    insurance.setChoose(presenter.chosenInsuranceNo.equals(insurance.getNo()) ? YesNo.TRUE : YesNo.FALSE);
                }
                presenter.insuranceList.add(insurance);
            }
            presenter.mView.notifyInsuranceData();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
