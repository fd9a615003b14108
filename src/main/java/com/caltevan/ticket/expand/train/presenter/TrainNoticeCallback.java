/*
 * Shows the first item of the returned content list as the train notice. A failed answer, a
 * missing or empty list, or an error all pass null to notifyTrainNotice. So the view hears back
 * exactly once on every outcome.
 */
package com.caltevan.ticket.expand.train.presenter;

import com.caltevan.base.data.global.ContentItem;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

/**
 * The latest train notice (findContentListByLimit): shown on the train tab, or hidden when there
 * is none.
 */
public final class TrainNoticeCallback implements SingleCallBack<BaseResult<ContentItem>> {

    private final TrainPresenter presenter;

    public TrainNoticeCallback(TrainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<ContentItem> result) {
        if (result.isSuccessWithOutMsg() && result.getBody() != null
                && result.getBody().getList() != null && !result.getBody().getList().isEmpty()) {
            presenter.mView.notifyTrainNotice(result.getBody().getList().get(0));
        } else {
            presenter.mView.notifyTrainNotice(null);
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.notifyTrainNotice(null);
    }
}
