package com.caltevan.ticket.expand.grab.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.train.TrainDetail;

/**
 * The detail of the main train to grab (getTrainDetail). On the grab choice page, with one train
 * chosen, the user is advised to add alternative trains before going on; on the grab submit page
 * the detail (speeds, account, seats) fills the page.
 */
public final class TrainDetailCallBack implements SingleCallBack<BaseResult<TrainDetail>> {

    private final GrabTrainPresenter presenter;
    private final GrabSubmitPresenter submitPresenter;

    public TrainDetailCallBack(GrabTrainPresenter presenter) {
        this.presenter = presenter;
        this.submitPresenter = null;
    }

    public TrainDetailCallBack(GrabSubmitPresenter presenter) {
        this.presenter = null;
        this.submitPresenter = presenter;
    }

    @Override
    public void onResult(BaseResult<TrainDetail> result) {
        if (submitPresenter != null) {
            submitPresenter.mView.stopLoading();
            if (result.isSuccess() && result.getBody() != null) {
                submitPresenter.trainDetail = result.getBody();
                // The speeds fill the speed popup; the grab service is paid in advance at the dearest
                // chosen seat with the booking fee, per ticket.
                submitPresenter.passengers.clear();
                if (result.getBody().getSpeedList() != null) {
                    submitPresenter.passengers.addAll(result.getBody().getSpeedList());
                }
                submitPresenter.totalPrice = submitPresenter.getMaxTicketPrice() + result.getBody().getServiceFee();
                submitPresenter.mView.notifyTrainDetail();
            }
            return;
        }
        presenter.mView.stopLoading();
        if (result.isSuccess()) {
            presenter.mView.showNoticeDialog();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (submitPresenter != null) {
            submitPresenter.mView.netError(e);
        } else {
            presenter.mView.netError(e);
        }
    }
}
