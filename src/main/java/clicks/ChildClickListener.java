/*
 * Runs a click action chosen by the index fixed at construction. Only index 16 does anything: it
 * casts the owner to StationActivity and asks it to locate the user, so that index must be paired
 * with that activity.
 */
package clicks;


/**
 * Click actions by index. 16: StationActivity's location button moves the map to the user's position.
 */
public final class ChildClickListener implements rx.functions.Action1<Void> {

    private final int index;
    private final Object owner;

    public ChildClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 16: {
                com.caltevan.ticket.main.StationActivity o = (com.caltevan.ticket.main.StationActivity) owner;
                // 定位到当前位置
                o.doLocation(true, "授权位置权限，将用于帮助您准确查找周边车站", new com.caltevan.ticket.main.LocationCallbackListener(o));
                break;
            }
            // Any other index is ignored, so a listener built with an unknown index does nothing.
            default:
                break;
        }
    }
}
