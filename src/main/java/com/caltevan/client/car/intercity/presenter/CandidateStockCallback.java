/*
 * Passes the tip of a successful non-null stock result to notifyCandidateStock. Loading stops on
 * every result and also on error, where stopLoading runs before netError. A failed result shows
 * nothing further.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.car.QuickCandidateStockResult;

/**
 * 候补班次的候补余量提示。
 */
public class CandidateStockCallback implements SingleCallBack<BaseResult<QuickCandidateStockResult>> {

    private final CreateQuickPresenter presenter;

    public CandidateStockCallback(CreateQuickPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<QuickCandidateStockResult> result) {
        presenter.mView.stopLoading();
        if (result.isSuccess() && result.getBody() != null) {
            presenter.mView.notifyCandidateStock(result.getBody().getTip());
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.stopLoading();
        presenter.mView.netError(e);
    }
}
