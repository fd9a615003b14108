/*
 * Click listener that picks its action by index: 4 sends an OnlinePayFinish screen back to the
 * main page for the car-hailing business, 0 asks a CharterDayCreate screen to request a place, and
 * 3 closes a ServicePackagePopup. Any other index does nothing.
 */
package callback;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PopupRootClickListener implements android.view.View.OnClickListener {
    private final int index;
    private final Object owner;

    public PopupRootClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        // owner must match the type each index casts to, or the click throws ClassCastException.
        switch (index) {
            case 4: {
                com.caltevan.client.car.online.OnlinePayFinish o = (com.caltevan.client.car.online.OnlinePayFinish) owner;
                o.backToMain(com.caltevan.base.data.enums.BizType.CAR_HAILING.getCode(), null);
                break;
            }
            case 0: {
                com.caltevan.client.car.charter.CharterDayCreate o = (com.caltevan.client.car.charter.CharterDayCreate) owner;
                com.caltevan.client.car.charter.CharterDayCreate.requestPlace(o);
                break;
            }
            case 3: {
                com.caltevan.client.car.intercity.widget.ServicePackagePopup o = (com.caltevan.client.car.intercity.widget.ServicePackagePopup) owner;
                o.dismiss();
                break;
            }
            default:
                break;
        }
    }
}
