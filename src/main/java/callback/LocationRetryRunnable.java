/*
 * Runnable that asks a CharterSearch screen to request the location again, passing along the
 * refresh flag it was built with; owners of other types make run do nothing.
 */
package callback;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class LocationRetryRunnable implements java.lang.Runnable {
    private final int index;
    private final Object owner;
    private final Object isRefresh;

    public LocationRetryRunnable(int index, Object owner, Object isRefresh) {
        this.index = index;
        this.owner = owner;
        this.isRefresh = isRefresh;
    }

    public LocationRetryRunnable(Object owner, Object isRefresh) {
        this(-1, owner, isRefresh);
    }

    @Override
    public void run() {
        if (owner instanceof com.caltevan.client.car.charter.CharterSearch) {
            com.caltevan.client.car.charter.CharterSearch o = (com.caltevan.client.car.charter.CharterSearch) owner;
            // isRefresh must be a non-null Boolean, since a null would fail when unboxed.
            o.requestLocation((Boolean) isRefresh);
            return;
        }
    }
}
