/*
 * Turns a refund-amount answer into the text of the cancel confirmation popup on the order detail
 * page. A server description is used as it stands. Without one, the text is built from the refund
 * amount and the penalty.
 */
package com.caltevan.client.car.charter.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.charter.CharterRefundPriceResult;
import com.caltevan.lib.util.TextUtil;

/**
 * 已派车/已下单的订单取消前先查退款金额（refund_price）：退款说明交给确认框。
 */
public final class RefundPriceCallback implements SingleCallBack<BaseResult<CharterRefundPriceResult>> {

    private final CharterOrderDetailPresenter presenter;

    public RefundPriceCallback(CharterOrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<CharterRefundPriceResult> result) {
        presenter.mView.stopLoading();
        // A failure or null body opens no popup.
        if (!result.isSuccess() || result.getBody() == null) {
            return;
        }
        CharterRefundPriceResult refund = result.getBody();
        String text;
        // A non-empty description wins; otherwise both amounts, each passed through
        // TextUtil.subZeroAndDot, are put into the fixed sentence.
        if (!TextUtil.isEmptyString(refund.getDescription())) {
            text = refund.getDescription();
        } else {
            text = "取消后可退款 ¥" + TextUtil.subZeroAndDot(refund.getRefundAmount())
                    + "，扣除手续费 ¥" + TextUtil.subZeroAndDot(refund.getPenalty());
        }
        presenter.mView.showRefundPricePopup(text);
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
