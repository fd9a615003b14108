/*
 * Handles the answer to the cancel query that comes before the final cancel. It first clears the
 * cancel loading, and reports failure when the answer is unsuccessful or has no body. Otherwise it
 * opens the confirm popup, whose title quotes the fee when the penalty is above zero. The reason
 * code and remark given at construction are copied onto the view only when that view is a
 * CancelModule, whose doCancel later sends them. Network errors clear the loading and go to the
 * car view's netError.
 */
package com.caltevan.client.car.online.module.cancel;

/**
 * Response handling of a car request (generated).
 * 申请取消：服务端给出取消费与提示，确认后再取消。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CancelCallback implements com.caltevan.base.http.SingleCallBack<com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.car.QuickCancelResult>> {

    private final com.caltevan.client.car.online.module.cancel.CancelPresenter p;
    private final com.caltevan.client.data.entity.online.OrderDetailResult order;
    private final String cancelCommentCode;
    private final String cancelRemark;

    public CancelCallback(com.caltevan.client.car.online.module.cancel.CancelPresenter p, com.caltevan.client.data.entity.online.OrderDetailResult order, String cancelCommentCode, String cancelRemark) {
        this.p = p;
        this.order = order;
        this.cancelCommentCode = cancelCommentCode;
        this.cancelRemark = cancelRemark;
    }

    @Override
    public void onResult(com.caltevan.base.http.BaseResult<com.caltevan.client.data.entity.car.QuickCancelResult> result) {
        p.cancelView.dismissCancelLoading();
        if (!result.isSuccess() || result.getBody() == null) {
            p.cancelView.notifyCancelFailed();
            return;
        }
        if (p.cancelView instanceof CancelModule) {
            ((CancelModule) p.cancelView).cancelCommentCode = cancelCommentCode;
            ((CancelModule) p.cancelView).cancelRemark = cancelRemark;
        }
        com.caltevan.client.data.entity.car.QuickCancelResult cancel = result.getBody();
        double penalty = com.caltevan.lib.util.TextUtil.strToDouble(cancel.getPenalty());
        // A penalty of "5.00" parses to 5.0, so the title quotes the fee and isPay is true. A
        // penalty of "0" gives the plain confirm question and isPay false.
        String title = penalty > 0 ? "取消订单将收取" + com.caltevan.lib.util.TextUtil.subZeroAndDot(cancel.getPenalty()) + "元取消费" : "确定要取消订单吗？";
        String info = cancel.getCancelTip() == null ? "" : cancel.getCancelTip();
        // CancelModule's showCancelPopup does not read the three boolean flags.
        p.cancelView.showCancelPopup(title, info, order, penalty > 0, true, false);
    }

    @Override
    public void onError(Throwable e) {
        p.cancelView.dismissCancelLoading();
        p.carView.netError(e);
    }
}
