/*
 * Shows the refund steps of a cancelled grab order in a popup when the reply succeeds with a body.
 */
package com.caltevan.ticket.expand.grab.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.train.RefundInfo;

/**
 * The refund steps of a cancelled grab order (getTrainRefundProBar), shown in the refund popup.
 */
public final class RefundProgressCallback implements SingleCallBack<BaseResult<RefundInfo>> {

    private final GrabDetailPresenter presenter;

    public RefundProgressCallback(GrabDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<RefundInfo> result) {
        // An unsuccessful reply or a missing body opens no popup and tells the user nothing.
        if (result.isSuccess() && result.getBody() != null) {
            presenter.mView.showRefundProcessPopup(result.getBody());
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
