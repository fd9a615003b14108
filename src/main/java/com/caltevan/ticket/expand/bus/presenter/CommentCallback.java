/*
 * Reports a submitted review to whichever presenter built the callback: the list presenter with a
 * row position, or the detail presenter. Each constructor sets exactly one presenter field, and
 * both handlers branch on listPresenter being non-null. Loading stops on every path. A non-success
 * answer and a network error both end in the view's commentFailResult.
 */
package com.caltevan.ticket.expand.bus.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

/**
 * A submitted review (commitComment), from the order list (with the row) or the order detail: the
 * popup shows success or failure.
 */
public final class CommentCallback implements SingleCallBack<BaseResult<Object>> {

    private final BusOrderPresenter listPresenter;
    private final BusOrderDetailPresenter detailPresenter;
    /**
     * Row of the reviewed order in the list. It is -1 when built for the order detail, where it is
     * never read.
     */
    private final int position;

    public CommentCallback(BusOrderPresenter presenter, int position) {
        this.listPresenter = presenter;
        this.detailPresenter = null;
        this.position = position;
    }

    public CommentCallback(BusOrderDetailPresenter presenter) {
        this.listPresenter = null;
        this.detailPresenter = presenter;
        this.position = -1;
    }

    @Override
    public void onResult(BaseResult<Object> result) {
        if (listPresenter != null) {
            listPresenter.mView.stopLoading();
            if (result.isSuccessWithOutMsg()) {
                listPresenter.mView.commentSuccessResult(position);
            } else {
                listPresenter.mView.commentFailResult();
            }
        } else {
            detailPresenter.mView.stopLoading();
            if (result.isSuccessWithOutMsg()) {
                detailPresenter.mView.commentSuccessResult();
            } else {
                detailPresenter.mView.commentFailResult();
            }
        }
    }

    /**
     * A network error is shown as a failed review, not passed to netError.
     */
    @Override
    public void onError(Throwable e) {
        if (listPresenter != null) {
            listPresenter.mView.stopLoading();
            listPresenter.mView.commentFailResult();
        } else {
            detailPresenter.mView.stopLoading();
            detailPresenter.mView.commentFailResult();
        }
    }
}
