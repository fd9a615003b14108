/*
 * Click listener keyed by index. For index 7 it casts the owner to ChoiceGrabTicketShiftPopup and
 * dismisses it, and every other index leaves the click without effect.
 */
package j4;


/**
 * Click lambdas by index. 7: ChoiceGrabTicketShiftPopup's back closes it.
 */
public final class NavigationClickListener implements android.view.View.OnClickListener {

    private final int index;
    private final Object owner;

    public NavigationClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 7: {
                com.caltevan.ticket.expand.grab.widget.ChoiceGrabTicketShiftPopup o = (com.caltevan.ticket.expand.grab.widget.ChoiceGrabTicketShiftPopup) owner;
                o.dismiss();
                break;
            }
            default:
                break;
        }
    }
}
