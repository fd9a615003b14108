/*
 * Popup button callback that opens the charter order detail screen. It acts on the owner's runtime
 * type, not on the index. Only a CharterLineCreate owner is handled: the stored order number goes
 * in as the "orderNo" extra, and that screen's own start method launches the detail.
 */
package order;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class OrderDetailClickListener implements com.caltevan.lib.popup.TextPopup.OnButtonListener {
    private final int index;
    private final Object owner;
    private final Object orderNo;

    public OrderDetailClickListener(int index, Object owner, Object orderNo) {
        this.index = index;
        this.owner = owner;
        this.orderNo = orderNo;
    }

    public OrderDetailClickListener(Object owner, Object orderNo) {
        this(-1, owner, orderNo);
    }

    @Override
    public void onButton() {
        // Any other owner type, or a null owner, makes the button a no-op.
        if (owner instanceof com.caltevan.client.car.charter.CharterLineCreate) {
            com.caltevan.client.car.charter.CharterLineCreate o = (com.caltevan.client.car.charter.CharterLineCreate) owner;
            android.content.Intent intent = new android.content.Intent(o, com.caltevan.client.car.charter.CharterOrderDetail.class);
            intent.putExtra("orderNo", (String) orderNo);
            o.customStartActivity(intent);
            return;
        }
    }
}
