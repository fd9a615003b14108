/*
 * Loads a hire order's detail after payment and prepares the payment-finished page. On a
 * successful reply with a body, it sets the presenter's pendingState from the order status and
 * records the boarding and alighting payment points for bizNo. Only after both of these are set
 * does it tell the view to redraw. Failed or empty replies change nothing.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.data.enums.RecordLocation;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.hire.HireDetailResult;

import route.OrderStatus2;

/**
 * 城际包车支付完成：取包车订单详情，已取消/已退款记为失败（pendingState 3），记录支付上下车点后刷新页面。
 */
public class HireDetailCallback implements SingleCallBack<BaseResult<HireDetailResult>> {

    private final IntercityPayFinishPresenter presenter;
    private final String bizNo;

    public HireDetailCallback(IntercityPayFinishPresenter presenter, String bizNo) {
        this.presenter = presenter;
        this.bizNo = bizNo;
    }

    @Override
    public void onResult(BaseResult<HireDetailResult> result) {
        presenter.mView.stopLoading();
        if (!result.isSuccess() || result.getBody() == null) {
            return;
        }
        HireDetailResult detail = result.getBody();
        OrderStatus2 state = detail.getOrderStatus();
        // REVOKED or REFUNDED gives 3 and any other status gives 0, so a value left from an
        // earlier reply is always overwritten.
        presenter.pendingState = state == OrderStatus2.REVOKED || state == OrderStatus2.REFUNDED ? 3 : 0;
        // Both records use the same detail and bizNo, and only the RecordLocation value differs.
        presenter.recordHireOrderPayment(RecordLocation.RECORD_PAY_UP_LOCATION.getValue(), bizNo, detail);
        presenter.recordHireOrderPayment(RecordLocation.RECORD_PAY_DOWN_LOCATION.getValue(), bizNo, detail);
        presenter.mView.notifyDetail();
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.stopLoading();
        presenter.mView.netError(e);
    }
}
