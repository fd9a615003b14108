package refund;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ApplyRefundListener implements android.view.View.OnClickListener {
    private final int index;
    private final Object owner;

    public ApplyRefundListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 2: {
                com.caltevan.client.car.hire.HireOrderDetail o = (com.caltevan.client.car.hire.HireOrderDetail) owner;
                com.caltevan.client.car.hire.HireOrderDetail.showRefundCheckPopup(o);
                break;
            }
            default:
                break;
        }
    }
}
