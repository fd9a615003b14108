/*
 * Passes handler messages to a charter day creation screen: when the owner given at construction
 * is a CharterDayCreate, each message goes to that class's static handleTimeMessage together with
 * the owner, and for any other owner the message is dropped.
 */
package callback;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class UpdateTimeCallback implements com.caltevan.lib.util.MyHandler.HandlerCallback {
    private final int index;
    private final Object owner;

    public UpdateTimeCallback(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public UpdateTimeCallback(Object owner) {
        this(-1, owner);
    }

    @Override
    public void handleMessage(android.os.Message msg) {
        // The owner's runtime type picks the case here, not the index.
        if (owner instanceof com.caltevan.client.car.charter.CharterDayCreate) {
            com.caltevan.client.car.charter.CharterDayCreate o = (com.caltevan.client.car.charter.CharterDayCreate) owner;
            com.caltevan.client.car.charter.CharterDayCreate.handleTimeMessage(o, msg);
            return;
        }
    }
}
