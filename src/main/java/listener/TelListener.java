/*
 * Handles the service package's two contact actions for ServicePackageActivity only; other owners
 * get no response. Online service opens the customer service list page with empty title and source
 * extras, and a call passes the phone number to the activity's doCall.
 */
package listener;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TelListener implements com.caltevan.client.car.intercity.widget.ServicePackageTel.OnServicePackageTelListener {
    private final int index;
    private final Object owner;

    public TelListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    // The owner-only constructor stores index -1; each callback chooses by the owner's class.
    public TelListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onService() {
        if (owner instanceof com.caltevan.client.car.intercity.ServicePackageActivity) {
            com.caltevan.client.car.intercity.ServicePackageActivity o = (com.caltevan.client.car.intercity.ServicePackageActivity) owner;
            // 在线客服：客服热线列表页（不限业务）
            android.content.Intent intent = new android.content.Intent(o, com.caltevan.client.car.charter.CustomerServiceList.class);
            intent.putExtra("title", "");
            intent.putExtra("source", "");
            o.customStartActivity(intent);
            return;
        }
    }

    @Override
    public void onCall(String phone) {
        if (owner instanceof com.caltevan.client.car.intercity.ServicePackageActivity) {
            com.caltevan.client.car.intercity.ServicePackageActivity o = (com.caltevan.client.car.intercity.ServicePackageActivity) owner;
            o.doCall(phone);
            return;
        }
    }
}
