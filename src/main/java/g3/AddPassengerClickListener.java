/*
 * Click listener that, for index 5, dismisses its owner as a ChoiceGrabTicketSpeedPopup. Any other
 * index does nothing.
 */
package g3;


/**
 * Click lambdas by index. 5: ChoiceGrabTicketSpeedPopup's back closes it.
 */
public final class AddPassengerClickListener implements android.view.View.OnClickListener {

    private final int index;
    private final Object owner;

    public AddPassengerClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 5: {
                // The owner has to be that popup. Another type throws ClassCastException when the
                // view is tapped.
                com.caltevan.ticket.expand.grab.widget.ChoiceGrabTicketSpeedPopup o = (com.caltevan.ticket.expand.grab.widget.ChoiceGrabTicketSpeedPopup) owner;
                o.dismiss();
                break;
            }
            default:
                break;
        }
    }
}
