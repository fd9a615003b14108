/*
 * Runs the action picked at construction when the click event fires: with index 19 it hands the
 * owner to ETicketActivity's static previousPage, and with any other index it does nothing.
 */
package action;


/**
 * Click lambdas by index. 19: ETicketActivity's "previous" button.
 */
public final class PreviousClickListener implements rx.functions.Action1<Void> {

    private final int index;
    private final Object owner;

    public PreviousClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 19: {
                // With index 19 the owner must be an ETicketActivity, or this cast throws
                // ClassCastException.
                com.caltevan.ticket.expand.eticket.ETicketActivity o = (com.caltevan.ticket.expand.eticket.ETicketActivity) owner;
                com.caltevan.ticket.expand.eticket.ETicketActivity.previousPage(o);
                break;
            }
            default:
                break;
        }
    }
}
