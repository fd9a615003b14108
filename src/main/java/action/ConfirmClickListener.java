/*
 * Click listener that, for index 11, asks an OnlineOrderDetail screen's presenter to reload the
 * order it already holds, using that order's number. Other indexes do nothing.
 */
package action;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ConfirmClickListener implements android.view.View.OnClickListener {
    private final int index;
    private final Object owner;

    public ConfirmClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 11: {
                com.caltevan.client.car.online.OnlineOrderDetail o = (com.caltevan.client.car.online.OnlineOrderDetail) owner;
                // mPresenter is cast to OnlineOrderDetailPresenter for both calls, so the screen's
                // presenter must be of that type.
                com.caltevan.client.data.entity.online.OrderDetailResult detail = ((com.caltevan.client.car.online.presenter.OnlineOrderDetailPresenter) o.mPresenter).getOrderDetail();
                // A null detail leaves the click without effect, because there is no order number
                // to pass to loadOrderDetail.
                if (detail != null) ((com.caltevan.client.car.online.presenter.OnlineOrderDetailPresenter) o.mPresenter).loadOrderDetail(detail.getOrderNo());
                break;
            }
            default:
                break;
        }
    }
}
