package paypresenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.train.TrainOrder;

import enums.GrabOrderStatus;

/**
 * The train order, asked again after a payment (queryOrderDetailTrain): once it is past waiting for
 * payment the pay succeeded; otherwise the user is told it is not paid yet.
 */
public final class TrainOrderDetailCallback implements SingleCallBack<BaseResult<TrainOrder>> {

    private final TrainPayPresenter presenter;

    public TrainOrderDetailCallback(TrainPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<TrainOrder> result) {
        presenter.mView.stopLoading();
        if (!result.isSuccess() || result.getBody() == null) {
            return;
        }
        GrabOrderStatus state = result.getBody().getOrderState();
        if (state == GrabOrderStatus.TICKET_EXPORTING || state == GrabOrderStatus.TICKET_EXPORTED
                || state == GrabOrderStatus.GRAB_DOING) {
            presenter.mView.notifyPayingSuccess();
        } else {
            presenter.mView.toast("订单尚未支付");
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
