/*
 * Receives the pay info for one order and passes it to PayInfoDispatcher, which starts WeChat,
 * Alipay or the pay URL. The channel and type are fixed when the callback is built.
 */
package paypresenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.pay.PayInfo;

import enums.PayChannel;
import enums.PayChannelType;

/**
 * The pay info of a bus order for the chosen channel (getPayInfo): the payment starts.
 */
public final class BusPayInfoCallback implements SingleCallBack<BaseResult<PayInfo>> {

    private final BusPayPresenter presenter;
    private final PayChannel channel;
    private final PayChannelType type;

    public BusPayInfoCallback(BusPayPresenter presenter, PayChannel channel, PayChannelType type) {
        this.presenter = presenter;
        this.channel = channel;
        this.type = type;
    }

    @Override
    public void onResult(BaseResult<PayInfo> result) {
        presenter.mView.stopLoading();
        if (result.isSuccess() && result.getBody() != null) {
            // The channel and its type come from the request that asked for this info, not from
            // the response.
            PayInfoDispatcher.dispatch(presenter.mView, result.getBody(), channel, type);
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
