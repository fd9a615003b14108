/*
 * Serves two callers with one answer type, chosen by constructor: the train list presenter with a
 * row position, or the shift-detail presenter. For the list, a successful answer tells the view to
 * open that row, and a failed one shows the server message when one is present. For the detail
 * page, the detail, its account part and its ticket options are stored on the presenter before the
 * view refreshes. Exactly one presenter is non-null, and onResult and onError branch on that.
 */
package com.caltevan.ticket.expand.train.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.train.TrainDetail;

/**
 * The detail of one train (getTrainDetail). From the train list: a train that can be booked opens
 * its order page (row position), otherwise the server's reason is shown. From the order page: the
 * ticket options and the 12306 account fill the page.
 */
public final class TrainDetailCallback implements SingleCallBack<BaseResult<TrainDetail>> {

    private final TrainShiftListPresenter listPresenter;
    private final int position;
    private final TrainShiftDetailPresenter detailPresenter;

    public TrainDetailCallback(TrainShiftListPresenter presenter, int position) {
        this.listPresenter = presenter;
        this.position = position;
        this.detailPresenter = null;
    }

    public TrainDetailCallback(TrainShiftDetailPresenter presenter) {
        this.listPresenter = null;
        // -1 means no row position applies. It is never read on this path.
        this.position = -1;
        this.detailPresenter = presenter;
    }

    @Override
    public void onResult(BaseResult<TrainDetail> result) {
        if (listPresenter != null) {
            listPresenter.mView.stopLoading();
            // The list path only checks for success. The body is not stored, and the view receives
            // only the position.
            if (result.isSuccessWithOutMsg()) {
                listPresenter.mView.notifyTrainDetail(position);
            } else if (result.getPubResponse() != null) {
                listPresenter.mView.notifyPopup(result.getPubResponse().getMsg());
            }
            return;
        }
        detailPresenter.mView.stopLoading();
        if (result.isSuccess() && result.getBody() != null) {
            TrainDetail detail = result.getBody();
            detailPresenter.trainInfo = detail;
            detailPresenter.trainDetailItem = detail.getAccountInfo();
            // passengers is cleared even when the answer has no ticket options, so options from an
            // earlier train never remain.
            detailPresenter.passengers.clear();
            if (detail.getTicketOptions() != null) {
                detailPresenter.passengers.addAll(detail.getTicketOptions());
            }
            detailPresenter.mView.notifyTrainDetail();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (listPresenter != null) {
            listPresenter.mView.netError(e);
        } else {
            detailPresenter.mView.netError(e);
        }
    }
}
