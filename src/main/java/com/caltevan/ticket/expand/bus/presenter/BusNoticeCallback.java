/*
 * Handles the bus notice answer for BusPresenter. The first item of the answer's list, if there is
 * one, goes into mBusNotice, and the view is then told to refresh the notice. Errors go to the
 * view's netError.
 */
package com.caltevan.ticket.expand.bus.presenter;

import com.caltevan.base.data.global.ContentItem;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

/**
 * The latest bus notice (getBusNotice, one item): shown above the search; none hides the bar.
 */
public final class BusNoticeCallback implements SingleCallBack<BaseResult<ContentItem>> {

    private final BusPresenter presenter;

    public BusNoticeCallback(BusPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<ContentItem> result) {
        // Cleared first, so a failed or empty answer leaves no notice from an earlier call behind.
        presenter.mBusNotice = null;
        if (result.isSuccessWithOutMsg() && result.getBody() != null
                && result.getBody().getList() != null && !result.getBody().getList().isEmpty()) {
            presenter.mBusNotice = result.getBody().getList().get(0);
        }
        presenter.mView.notifyBusNotice();
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
