/*
 * Stores a queried bus order on the presenter and picks the page's next step. With no unpaid entry
 * left, the view goes to the pay success page; otherwise it shows the detail again.
 */
package paypresenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailResult;

import b6.OrderStatus;

/**
 * The order on the bus pay page (queryOrderDetail): a paid order goes to the pay success, an unpaid
 * one shows its amount and the time left.
 */
public final class BusPayOrderCallback implements SingleCallBack<BaseResult<BusOrderDetailResult>> {

    private final BusPayPresenter presenter;
    /**
     * True for loadOrder's query; an order that is still unpaid then also gets the 订单尚未支付 toast.
     */
    private final boolean reload;

    public BusPayOrderCallback(BusPayPresenter presenter, boolean reload) {
        this.presenter = presenter;
        this.reload = reload;
    }

    @Override
    public void onResult(BaseResult<BusOrderDetailResult> result) {
        presenter.mView.stopLoading();
        if (!result.isSuccess() || result.getBody() == null || result.getBody().getData() == null) {
            return;
        }
        presenter.detailResult = result.getBody();
        presenter.detailList.clear();
        presenter.detailList.addAll(result.getBody().getData());
        boolean unpaid = false;
        // One UNPAY entry is enough to keep the page on payment. For example, two orders with one
        // paid and one UNPAY still show the detail.
        for (BusOrderDetailInfo info : presenter.detailList) {
            if (info.getOrderState() == OrderStatus.UNPAY) {
                unpaid = true;
            }
        }
        // An empty list counts as not paid, so a response with no orders shows the detail rather
        // than the success page.
        if (!presenter.detailList.isEmpty() && !unpaid) {
            presenter.mView.notifyPayingSuccess();
        } else {
            presenter.mView.notifyPayDetail();
            if (reload) {
                presenter.mView.toast("订单尚未支付");
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
