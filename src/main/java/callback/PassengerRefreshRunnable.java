/*
 * Runnable that closes the contact popup of a CharterDayCreate screen for index 0 or 2; the two
 * cases do the same thing, and any other index does nothing.
 */
package callback;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PassengerRefreshRunnable implements java.lang.Runnable {
    private final int index;
    private final Object owner;

    public PassengerRefreshRunnable(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (index) {
            case 0: {
                com.caltevan.client.car.charter.CharterDayCreate o = (com.caltevan.client.car.charter.CharterDayCreate) owner;
                // The popup may never have been created, so a null one is skipped.
                if (o.contactPopup != null) o.contactPopup.dismiss();
                break;
            }
            case 2: {
                com.caltevan.client.car.charter.CharterDayCreate o = (com.caltevan.client.car.charter.CharterDayCreate) owner;
                if (o.contactPopup != null) o.contactPopup.dismiss();
                break;
            }
            default:
                break;
        }
    }
}
