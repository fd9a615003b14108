/*
 * Fills the presenter's shared payWay list with the train pay channels from the response and tells
 * the view to redraw them; a network error goes to the view's error handler instead.
 */
package paypresenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.pay.PayChannel;

/**
 * The pay channels of the train orders (getPayChannelTrain).
 */
public final class TrainPayChannelCallback implements SingleCallBack<BaseResult<PayChannel>> {

    private final TrainPayPresenter presenter;

    public TrainPayChannelCallback(TrainPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<PayChannel> result) {
        // Clearing first means a failed, empty or channel-less response leaves payWay empty rather
        // than holding the previous channels, and notifyPayWay still runs for it.
        presenter.payWay.clear();
        if (result.isSuccess() && result.getBody() != null && result.getBody().getChannels() != null) {
            presenter.payWay.addAll(result.getBody().getChannels());
        }
        presenter.mView.notifyPayWay();
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
