package p2;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CancelTextClickListener implements rx.functions.Action1<Void> {
    private final int index;
    private final Object owner;

    public CancelTextClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 5: {
                com.caltevan.client.car.charter.CharterOrderDetail o = (com.caltevan.client.car.charter.CharterOrderDetail) owner;
                com.caltevan.client.car.charter.CharterOrderDetail.showCancelPopup(o);
                break;
            }
            default:
                break;
        }
    }
}
