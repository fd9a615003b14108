package paypresenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.train.PayQueryOrderDetail;

/**
 * The train order's pay detail (payQueryOrderDetail): a paid order goes to the pay success,
 * otherwise the amount, lines and time left are shown.
 */
public final class TrainPayDetailCallback implements SingleCallBack<BaseResult<PayQueryOrderDetail>> {

    private final TrainPayPresenter presenter;

    public TrainPayDetailCallback(TrainPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<PayQueryOrderDetail> result) {
        if (!result.isSuccess() || result.getBody() == null) {
            return;
        }
        presenter.orderDetail = result.getBody();
        if ("paid".equals(result.getBody().getPayState())) {
            presenter.mView.notifyPayingSuccess();
        } else {
            presenter.mView.notifyPayDetail();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
