/*
 * Receives the review template for one order of the list and opens the popup for that row on the
 * list view. The row position is fixed when the callback is built, so each request carries its own
 * row.
 */
package com.caltevan.ticket.expand.bus.presenter;

import com.caltevan.base.data.global.CommentInfo;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

/**
 * The review template of an order of the list (getCommentTemplate): opens the review popup for that
 * row.
 */
public final class BusOrderTemplateCallBack implements SingleCallBack<BaseResult<CommentInfo>> {

    private final BusOrderPresenter presenter;
    /**
     * Row of the list the template was asked for. It is handed back unchanged, so the popup
     * targets that order even when several requests are pending.
     */
    private final int position;

    public BusOrderTemplateCallBack(BusOrderPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onResult(BaseResult<CommentInfo> result) {
        presenter.mView.stopLoading();
        if (result.isSuccess()) {
            presenter.mView.showCommentPopup(result.getBody(), position);
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
