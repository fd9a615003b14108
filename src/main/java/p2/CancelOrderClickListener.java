package p2;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CancelOrderClickListener implements android.view.View.OnClickListener {
    private final int index;
    private final Object owner;

    public CancelOrderClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 2: {
                com.caltevan.client.car.charter.CharterOrderDetail o = (com.caltevan.client.car.charter.CharterOrderDetail) owner;
                com.caltevan.client.car.charter.CharterOrderDetail.requestCancelOrder(o);
                break;
            }
            default:
                break;
        }
    }
}
