/*
 * Stores the detail of one shift on the shift-card presenter and asks the view to redraw the card.
 * Loading stops on every reply and on error, and a failed result or null body leaves the earlier
 * detail in place.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.car.QuickShiftDetailResult;

/**
 * 班次卡片：班次详情。
 */
public class ShiftQueryCallback implements SingleCallBack<BaseResult<QuickShiftDetailResult>> {

    private final IntercityShiftCardPresenter presenter;

    public ShiftQueryCallback(IntercityShiftCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<QuickShiftDetailResult> result) {
        presenter.mView.stopLoading();
        if (result.isSuccess() && result.getBody() != null) {
            presenter.setQuickShiftDetail(result.getBody());
            presenter.mView.notifyQuickShiftDetail();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.stopLoading();
        presenter.mView.netError(e);
    }
}
