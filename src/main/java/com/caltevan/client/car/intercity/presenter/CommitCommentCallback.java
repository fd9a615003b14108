/*
 * Handles the reply to submitting a comment from either order list and turns it into one of two
 * view reactions. Each constructor keeps the presenter's view and binds its commentSuccessResult
 * and commentFailResult as Runnables, so onResult and onError run the same code whichever
 * presenter built the callback.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;

/**
 * 订单列表提交评价（saveComment）：评价弹框显示成功或失败。
 */
public final class CommitCommentCallback implements SingleCallBack<BaseResult<Object>> {

    private final IBaseView view;
    private final Runnable succeed;
    private final Runnable failed;

    public CommitCommentCallback(QuickOrderPresenter presenter) {
        this.view = presenter.mView;
        this.succeed = presenter.mView::commentSuccessResult;
        this.failed = presenter.mView::commentFailResult;
    }

    public CommitCommentCallback(HireOrderPresenter presenter) {
        this.view = presenter.mView;
        this.succeed = presenter.mView::commentSuccessResult;
        this.failed = presenter.mView::commentFailResult;
    }

    @Override
    public void onResult(BaseResult<Object> result) {
        view.stopLoading();
        // Success is tested with isSuccessWithOutMsg, and any other reply runs the failure
        // handler.
        if (result.isSuccessWithOutMsg()) {
            succeed.run();
        } else {
            failed.run();
        }
    }

    @Override
    public void onError(Throwable e) {
        // A network error also counts as failure, after the loading indicator is stopped.
        view.stopLoading();
        failed.run();
    }
}
