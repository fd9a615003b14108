/*
 * On index 11, a title click on BusRevenuePopup forwards to its listener's onProtocol. Other
 * indices do nothing.
 */
package handlers;


/**
 * Click actions by index. 11: BusRevenuePopup's title opens the package protocol.
 */
public final class RevenueTitleClickListener implements rx.functions.Action1<Void> {

    private final int index;
    private final Object owner;

    public RevenueTitleClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 11: {
                com.caltevan.ticket.expand.bus.widget.BusRevenuePopup o = (com.caltevan.ticket.expand.bus.widget.BusRevenuePopup) owner;
                // Without a listener the click is dropped.
                if (o.getListener() != null) {
                    o.getListener().onProtocol();
                }
                break;
            }
            default:
                break;
        }
    }
}
