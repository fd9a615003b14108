/*
 * Handles the pay bar of a HireOrderDetail owner: cancel shows the cancel confirmation through a
 * static helper, and submit opens the payment web page for the current order. Other owner types
 * are ignored.
 */
package listener;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PayListener implements com.caltevan.client.car.intercity.widget.OrderPay.OnPayListener {
    private final int index;
    private final Object owner;

    public PayListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public PayListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onCancel() {
        if (owner instanceof com.caltevan.client.car.hire.HireOrderDetail) {
            com.caltevan.client.car.hire.HireOrderDetail o = (com.caltevan.client.car.hire.HireOrderDetail) owner;
            com.caltevan.client.car.hire.HireOrderDetail.showCancelConfirm(o);
            return;
        }
    }

    @Override
    public void onSubmit() {
        if (owner instanceof com.caltevan.client.car.hire.HireOrderDetail) {
            com.caltevan.client.car.hire.HireOrderDetail o = (com.caltevan.client.car.hire.HireOrderDetail) owner;
            // The order number is read from the presenter's orderDetail, so that detail must be
            // set before submit is tapped.
            String orderNo = ((com.caltevan.client.car.intercity.presenter.HireDetailPresenter) o.mPresenter).orderDetail.getOrderNo();
            // The title is empty; the pay URL is built from the order number and CAR_HIRE's type,
            // and the same order number and type are passed again alongside it.
            o.customStartWeb("", com.caltevan.client.mvp.UtilCarActivity.getBasePayUrl(orderNo, com.caltevan.base.data.enums.BizType.CAR_HIRE.getType()), orderNo, com.caltevan.base.data.enums.BizType.CAR_HIRE.getType());
            return;
        }
    }
}
