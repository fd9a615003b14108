/*
 * With index 4, handles QuickBackPopup's ensure click: it dismisses the popup first, then calls
 * its listener's onEnsure. Other indexes do nothing.
 */
package t3;


/**
 * Click lambdas by index. 4: QuickBackPopup's ensure closes it and tells its listener.
 */
public final class ToDetailClickListener implements android.view.View.OnClickListener {

    private final int index;
    private final Object owner;

    public ToDetailClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 4: {
                com.caltevan.ticket.expand.bus.widget.QuickBackPopup o = (com.caltevan.ticket.expand.bus.widget.QuickBackPopup) owner;
                o.dismiss();
                // The listener is optional; with none set, the popup is just dismissed.
                if (o.listener != null) {
                    o.listener.onEnsure();
                }
                break;
            }
            default:
                break;
        }
    }
}
