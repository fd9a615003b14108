/*
 * Carries the actions of an OrderDetailView into an OnlineOrderDetail owner. Report and feedback
 * read the current order detail from the screen's OnlineOrderDetailPresenter, amount and refund
 * both open the cost detail, call dials the given number, and driver and invoice open their pages
 * through static helpers on OnlineOrderDetail. Every callback returns without effect when the
 * owner is of another type.
 */
package listener;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class OnCommentListener implements com.caltevan.client.car.online.widget.OrderDetailView.OrderDetailListener {
    private final int index;
    private final Object owner;

    public OnCommentListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public OnCommentListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onReport() {
        if (owner instanceof com.caltevan.client.car.online.OnlineOrderDetail) {
            com.caltevan.client.car.online.OnlineOrderDetail o = (com.caltevan.client.car.online.OnlineOrderDetail) owner;
            // When the presenter holds no detail, the report page is not opened.
            com.caltevan.client.data.entity.online.OrderDetailResult detail = ((com.caltevan.client.car.online.presenter.OnlineOrderDetailPresenter) o.mPresenter).getOrderDetail();
            if (detail != null) o.openReportRoad(detail);
            return;
        }
    }

    @Override
    public void onAmount() {
        if (owner instanceof com.caltevan.client.car.online.OnlineOrderDetail) {
            com.caltevan.client.car.online.OnlineOrderDetail o = (com.caltevan.client.car.online.OnlineOrderDetail) owner;
            com.caltevan.client.car.online.OnlineOrderDetail.openCostDetail(o);
            return;
        }
    }

    @Override
    public void onFeedBack() {
        if (owner instanceof com.caltevan.client.car.online.OnlineOrderDetail) {
            com.caltevan.client.car.online.OnlineOrderDetail o = (com.caltevan.client.car.online.OnlineOrderDetail) owner;
            com.caltevan.client.data.entity.online.OrderDetailResult detail = ((com.caltevan.client.car.online.presenter.OnlineOrderDetailPresenter) o.mPresenter).getOrderDetail();
            // Feedback still opens when no detail is loaded, with an empty order number; the first
            // two arguments are fixed labels, and the business code is always CAR_HAILING's.
            o.pushToFeedBack("网约车订单", "网约车", detail == null ? "" : detail.getOrderNo(), com.caltevan.base.data.enums.BizType.CAR_HAILING.getCode());
            return;
        }
    }

    @Override
    public void onCall(String phone) {
        if (owner instanceof com.caltevan.client.car.online.OnlineOrderDetail) {
            com.caltevan.client.car.online.OnlineOrderDetail o = (com.caltevan.client.car.online.OnlineOrderDetail) owner;
            // Phone strings that TextUtil.isEmptyString judges empty are not dialed.
            if (!com.caltevan.lib.util.TextUtil.isEmptyString(phone)) o.doCall(phone);
            return;
        }
    }

    @Override
    public void onDriver() {
        if (owner instanceof com.caltevan.client.car.online.OnlineOrderDetail) {
            com.caltevan.client.car.online.OnlineOrderDetail o = (com.caltevan.client.car.online.OnlineOrderDetail) owner;
            com.caltevan.client.car.online.OnlineOrderDetail.openDriverDetail(o);
            return;
        }
    }

    @Override
    public void onInvoice() {
        if (owner instanceof com.caltevan.client.car.online.OnlineOrderDetail) {
            com.caltevan.client.car.online.OnlineOrderDetail o = (com.caltevan.client.car.online.OnlineOrderDetail) owner;
            com.caltevan.client.car.online.OnlineOrderDetail.openInvoice(o);
            return;
        }
    }

    @Override
    public void onRefund() {
        if (owner instanceof com.caltevan.client.car.online.OnlineOrderDetail) {
            com.caltevan.client.car.online.OnlineOrderDetail o = (com.caltevan.client.car.online.OnlineOrderDetail) owner;
            // Refund reuses openCostDetail, so it lands on the same page as onAmount.
            com.caltevan.client.car.online.OnlineOrderDetail.openCostDetail(o);
            return;
        }
    }
}
