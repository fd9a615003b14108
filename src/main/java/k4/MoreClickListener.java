/*
 * A click listener keyed by its construction index. Index 4 dismisses the owner as an
 * InsureProtocolPopup, and every other index ignores the click.
 */
package k4;


/**
 * Click lambdas by index. 4: a tap on InsureProtocolPopup's backdrop closes it.
 */
public final class MoreClickListener implements android.view.View.OnClickListener {

    private final int index;
    private final Object owner;

    public MoreClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 4: {
                // The cast assumes index 4 is only paired with an InsureProtocolPopup owner; any
                // other owner type throws ClassCastException.
                com.caltevan.ticket.expand.bus.widget.InsureProtocolPopup o = (com.caltevan.ticket.expand.bus.widget.InsureProtocolPopup) owner;
                o.dismiss();
                break;
            }
            default:
                break;
        }
    }
}
