package order;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class OrderDetailClickListener implements com.caltevan.lib.popup.TextPopup.OnButtonListener {
    private final int index;
    private final Object owner;
    private final Object a1;

    public OrderDetailClickListener(int index, Object owner, Object a1) {
        this.index = index;
        this.owner = owner;
        this.a1 = a1;
    }

    public OrderDetailClickListener(Object owner, Object a1) {
        this(-1, owner, a1);
    }

    @Override
    public void onButton() {
        if (owner instanceof com.caltevan.client.car.charter.CharterLineCreate) {
            com.caltevan.client.car.charter.CharterLineCreate o = (com.caltevan.client.car.charter.CharterLineCreate) owner;
            android.content.Intent intent = new android.content.Intent(o, com.caltevan.client.car.charter.CharterOrderDetail.class);
            intent.putExtra("orderNo", (String) a1);
            o.customStartActivity(intent);
            return;
        }
    }
}
