/*
 * Relays the confirmation of an online change popup to the listener of a TakeView owner, passing
 * the start and destination captured when this listener was built. Only a TakeView owner is
 * handled; with no listener set, or with any other owner, the confirmation is dropped.
 */
package change;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ChangeListener implements com.caltevan.client.car.online.widget.OnlineChangePopup.OnChangeListener {
    private final int index;
    private final Object owner;
    // Both places are kept as Object and cast to SearchBean only when the change is confirmed, so
    // a wrong type shows up at that moment.
    private final Object startInfo;
    private final Object destination;

    public ChangeListener(int index, Object owner, Object startInfo, Object destination) {
        this.index = index;
        this.owner = owner;
        this.startInfo = startInfo;
        this.destination = destination;
    }

    public ChangeListener(Object owner, Object startInfo, Object destination) {
        this(-1, owner, startInfo, destination);
    }

    @Override
    public void onChange() {
        if (owner instanceof com.caltevan.client.car.online.widget.TakeView) {
            com.caltevan.client.car.online.widget.TakeView o = (com.caltevan.client.car.online.widget.TakeView) owner;
            // 确认修改目的地
            if (o.getListener() != null) o.getListener().onDoChange((com.caltevan.client.data.dao.SearchBean) startInfo, (com.caltevan.client.data.dao.SearchBean) destination);
            return;
        }
    }
}
