/*
 * Click listener dispatched on index. Case 4 casts the owner to QuickBackPopup and calls its
 * listener's onCancel, leaving any closing to that listener. A null listener or any other index
 * makes the click do nothing.
 */
package k4;


/**
 * Click lambdas by index. 4: QuickBackPopup's cancel tells its listener (which closes it).
 */
public final class CancelClickListener2 implements android.view.View.OnClickListener {

    private final int index;
    private final Object owner;

    public CancelClickListener2(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 4: {
                com.caltevan.ticket.expand.bus.widget.QuickBackPopup o = (com.caltevan.ticket.expand.bus.widget.QuickBackPopup) owner;
                if (o.listener != null) {
                    o.listener.onCancel();
                }
                break;
            }
            default:
                break;
        }
    }
}
