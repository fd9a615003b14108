/*
 * Refills BusPresenter's mHotLineList from the hot line answer, then tells the view to redraw the
 * lines.
 */
package com.caltevan.ticket.expand.bus.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.bus.HotLine;

import java.util.List;

/**
 * Hot lines of the start city (getHotLines).
 */
public final class HotLineListCallback implements SingleCallBack<BaseResult<List<HotLine>>> {

    private final BusPresenter presenter;

    public HotLineListCallback(BusPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<List<HotLine>> result) {
        presenter.mView.stopLoading();
        // Cleared before the success check, so a failed or empty answer leaves no lines, and the
        // view is still notified and shows the empty list.
        presenter.mHotLineList.clear();
        if (result.isSuccessWithOutMsg() && result.getBody() != null) {
            presenter.mHotLineList.addAll(result.getBody());
        }
        presenter.mView.notifyLineList();
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.stopLoading();
        presenter.mView.netError(e);
    }
}
