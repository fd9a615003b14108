/*
 * A button listener for a text popup that, for index 0, hands the stored order number back to a
 * CharterDayCreate screen; any other index does nothing when the button is pressed.
 */
package callback;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DeleteConfirmListener implements com.caltevan.lib.popup.TextPopup.OnButtonListener {
    private final int index;
    private final Object owner;
    private final Object orderNo;

    public DeleteConfirmListener(int index, Object owner, Object orderNo) {
        this.index = index;
        this.owner = owner;
        this.orderNo = orderNo;
    }

    @Override
    public void onButton() {
        switch (index) {
            case 0: {
                // Index 0 expects owner to be a CharterDayCreate and orderNo a String; other types
                // make the casts throw ClassCastException.
                com.caltevan.client.car.charter.CharterDayCreate o = (com.caltevan.client.car.charter.CharterDayCreate) owner;
                o.notifyOrderDetail((String) orderNo);
                break;
            }
            default:
                break;
        }
    }
}
