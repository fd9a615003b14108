/*
 * Payment popup listener for a QuickOrderDetail owner: cancelling opens that screen's cancel
 * confirmation, and submitting opens the web pay page for the current order, built from its order
 * number and the intercity business type. Other owners get no reaction.
 */
package callback;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PayCallBack implements com.caltevan.client.car.intercity.widget.OrderPay.OnPayListener {
    private final int index;
    private final Object owner;

    public PayCallBack(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public PayCallBack(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onCancel() {
        if (owner instanceof com.caltevan.client.car.intercity.QuickOrderDetail) {
            com.caltevan.client.car.intercity.QuickOrderDetail o = (com.caltevan.client.car.intercity.QuickOrderDetail) owner;
            o.showCancelConfirm();
            return;
        }
    }

    @Override
    public void onSubmit() {
        if (owner instanceof com.caltevan.client.car.intercity.QuickOrderDetail) {
            com.caltevan.client.car.intercity.QuickOrderDetail o = (com.caltevan.client.car.intercity.QuickOrderDetail) owner;
            // The order number is read at submit time from the presenter's current order detail,
            // which must not be null.
            String orderNo = o.getMPresenter().getQuickOrderDetail().getOrderNo();
            // An empty title is passed, and the same order number goes both into the pay URL and
            // in as its own argument.
            o.customStartWeb("", com.caltevan.client.mvp.UtilCarActivity.getBasePayUrl(orderNo, com.caltevan.base.data.enums.BizType.CAR_INTERCITY.getType()), orderNo, com.caltevan.base.data.enums.BizType.CAR_INTERCITY.getType());
            return;
        }
    }
}
