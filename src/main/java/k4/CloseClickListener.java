/*
 * Click listener dispatched on index. Only index 5 acts, casting the owner to
 * ChoiceGrabTicketDatePopup and dismissing it; any other index ignores the click.
 */
package k4;


/**
 * Click lambdas by index. 5: ChoiceGrabTicketDatePopup's back closes it.
 */
public final class CloseClickListener implements android.view.View.OnClickListener {

    private final int index;
    private final Object owner;

    public CloseClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 5: {
                com.caltevan.ticket.expand.grab.widget.ChoiceGrabTicketDatePopup o = (com.caltevan.ticket.expand.grab.widget.ChoiceGrabTicketDatePopup) owner;
                o.dismiss();
                break;
            }
            default:
                break;
        }
    }
}
