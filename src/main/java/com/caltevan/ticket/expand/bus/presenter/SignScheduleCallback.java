/*
 * Receives the refreshed detail of a shift requested from the card page, stores it as the card
 * presenter's selected shift, and asks the view to redraw it.
 */
package com.caltevan.ticket.expand.bus.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.bus.BusShiftDetail;
import com.caltevan.ticket.data.entity.bus.BusShiftInfo;

/**
 * The shift's current detail (getSignSchedule) for the card page: kept as the selected shift and
 * shown.
 */
public final class SignScheduleCallback implements SingleCallBack<BaseResult<BusShiftDetail>> {

    private final BusShiftCardPresenter presenter;
    private final BusShiftInfo shiftInfo;

    public SignScheduleCallback(BusShiftCardPresenter presenter, BusShiftInfo shiftInfo) {
        this.presenter = presenter;
        this.shiftInfo = shiftInfo;
    }

    @Override
    public void onResult(BaseResult<BusShiftDetail> result) {
        // Loading stops for every reply, including an unsuccessful or bodiless one, which changes
        // nothing else.
        presenter.mView.stopLoading();
        if (result.isSuccess() && result.getBody() != null) {
            // The selection is set before the view is notified, so a view that reads the presenter
            // at that moment sees the new detail.
            presenter.setSelectedShift(result.getBody());
            presenter.mView.notifyShiftDetail();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
