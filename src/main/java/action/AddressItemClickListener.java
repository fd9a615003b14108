/*
 * Index 11 reads the presenter's order detail and starts the cancel flow for it on
 * OnlineOrderDetail; every other index does nothing.
 */
package action;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AddressItemClickListener implements android.view.View.OnClickListener {
    private final int index;
    private final Object owner;

    public AddressItemClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 11: {
                com.caltevan.client.car.online.OnlineOrderDetail o = (com.caltevan.client.car.online.OnlineOrderDetail) owner;
                // 确定取消：进入取消流程
                com.caltevan.client.data.entity.online.OrderDetailResult detail = ((com.caltevan.client.car.online.presenter.OnlineOrderDetailPresenter) o.mPresenter).getOrderDetail();
                // Without loaded detail the click does nothing; otherwise preCancelOrder gets
                // empty strings for its last two arguments.
                if (detail != null) o.preCancelOrder(detail, "", "");
                break;
            }
            default:
                break;
        }
    }
}
