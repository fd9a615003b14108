/*
 * Hands the pay info for one train order to PayInfoDispatcher, together with the channel and
 * channel type fixed when the callback was built, so the view can start that payment.
 */
package paypresenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.pay.PayInfo;

import enums.PayChannel;
import enums.PayChannelType;

/**
 * The pay info of a train order for the chosen channel (getPayInfoTrain): the payment starts.
 */
public final class TrainPayInfoCallback implements SingleCallBack<BaseResult<PayInfo>> {

    private final TrainPayPresenter presenter;
    private final PayChannel channel;
    private final PayChannelType type;

    public TrainPayInfoCallback(TrainPayPresenter presenter, PayChannel channel, PayChannelType type) {
        this.presenter = presenter;
        this.channel = channel;
        this.type = type;
    }

    @Override
    public void onResult(BaseResult<PayInfo> result) {
        // Loading stops before the check, so it ends on any result; a failed or bodiless result
        // then does nothing more.
        presenter.mView.stopLoading();
        if (result.isSuccess() && result.getBody() != null) {
            PayInfoDispatcher.dispatch(presenter.mView, result.getBody(), channel, type);
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
