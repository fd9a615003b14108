package paypresenter;

import android.content.Context;

import com.caltevan.ticket.data.entity.pay.PayModelResult;
import com.caltevan.ticket.data.entity.train.PayQueryOrderDetail;
import com.caltevan.ticket.expand.pay.presenter.BasePayView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.PayModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the train pay page: the pay channels and the order's pay detail.
 */
public final class TrainPayPresenter extends BaseTicketPresenter<BasePayView, PayModel> {

    /** 订单支付信息 */
    public PayQueryOrderDetail orderDetail;

    /** 支付方式 */
    public final List<PayModelResult.PayChannelInfo> payWay = new ArrayList<>();

    public TrainPayPresenter(Context context, BasePayView view, PayModel model) {
        super(context, view, model);
    }
}
