/*
 * Fills the presenter's pay-channel list from the getPayChannel response and tells the view to
 * redraw it.
 */
package paypresenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.pay.PayChannel;

/**
 * The pay channels of the bus orders (getPayChannel).
 */
public final class BusPayChannelCallback implements SingleCallBack<BaseResult<PayChannel>> {

    private final BusPayPresenter presenter;

    public BusPayChannelCallback(BusPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<PayChannel> result) {
        // The list is cleared before the result is checked. A failed or empty response therefore
        // leaves no channels, and the view is still notified, so it shows an empty choice.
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
