package handlers;

import com.caltevan.ticket.main.LocationCallbackListener;
import com.caltevan.ticket.main.StationActivity;

import rx.functions.Action1;

/**
 * Click actions by index. 3: StationActivity's location button (with no station to show) asks for
 * the position with the given purpose text and moves the map there.
 */
public final class LocationPermissionListener implements Action1<Void> {

    private final int index;
    private final Object owner;
    private final String purpose;

    public LocationPermissionListener(int index, Object owner, String purpose) {
        this.index = index;
        this.owner = owner;
        this.purpose = purpose;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 3: {
                StationActivity o = (StationActivity) owner;
                o.doLocation(true, purpose, new LocationCallbackListener(o));
                break;
            }
            default:
                break;
        }
    }
}
