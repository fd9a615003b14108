/*
 * Insurance listener of a service package. When the owner is a ServicePackageActivity, onPdf opens
 * the given policy URL in that activity's web screen with the title "保单". Other owners are
 * ignored.
 */
package listener;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class InsureListener implements com.caltevan.client.car.intercity.widget.ServicePackageInsure.OnServicePackageInsureListener {
    private final int index;
    private final Object owner;

    public InsureListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    // Uses -1 as the index. Only the owner's runtime type decides what onPdf does.
    public InsureListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onPdf(String url) {
        if (owner instanceof com.caltevan.client.car.intercity.ServicePackageActivity) {
            com.caltevan.client.car.intercity.ServicePackageActivity o = (com.caltevan.client.car.intercity.ServicePackageActivity) owner;
            o.startWebActivity(true, url, "保单");
            return;
        }
    }
}
