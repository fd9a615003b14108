/*
 * Click handler that selects its action by index: index 1 closes a ServicePackagePopup and then
 * reports the submit to its listener, and any other index does nothing.
 */
package popupbutton;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SubmitClickListener implements android.view.View.OnClickListener {
    private final int index;
    private final Object owner;

    public SubmitClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 1: {
                com.caltevan.client.car.intercity.widget.ServicePackagePopup o = (com.caltevan.client.car.intercity.widget.ServicePackagePopup) owner;
                o.dismiss();
                // The popup is already dismissed when onSubmit runs; with no listener set, the
                // click only closes it.
                if (o.getListener() != null) o.getListener().onSubmit();
                break;
            }
            default:
                break;
        }
    }
}
