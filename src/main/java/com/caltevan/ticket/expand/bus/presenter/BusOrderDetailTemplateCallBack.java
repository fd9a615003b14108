/*
 * Receives the review template asked for by BusOrderDetailPresenter and, once loading stops, hands
 * the body to the detail view's review popup. Errors go to the view's netError.
 */
package com.caltevan.ticket.expand.bus.presenter;

import com.caltevan.base.data.global.CommentInfo;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

/**
 * The review template of the shown order (getCommentTemplate): opens the review popup.
 */
public final class BusOrderDetailTemplateCallBack implements SingleCallBack<BaseResult<CommentInfo>> {

    private final BusOrderDetailPresenter presenter;

    public BusOrderDetailTemplateCallBack(BusOrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<CommentInfo> result) {
        presenter.mView.stopLoading();
        // Only a success opens the popup, and the body is passed without a null check.
        if (result.isSuccess()) {
            presenter.mView.showCommentPopup(result.getBody());
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
