/*
 * Click action chosen by index. For 14 the owner is cast to InsureProtocolPopup; its listener's
 * onEnsure runs while the popup is still showing, then the popup is dismissed, which happens even
 * when no listener is set.
 */
package x2;


/**
 * Click lambdas by index. 14: InsureProtocolPopup's ensure tells its listener and closes.
 */
public final class CloseClickListener implements rx.functions.Action1<Void> {

    private final int index;
    private final Object owner;

    public CloseClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 14: {
                com.caltevan.ticket.expand.bus.widget.InsureProtocolPopup o = (com.caltevan.ticket.expand.bus.widget.InsureProtocolPopup) owner;
                if (o.listener != null) {
                    o.listener.onEnsure();
                }
                o.dismiss();
                break;
            }
            default:
                break;
        }
    }
}
