/*
 * Dispatches a click by the index fixed at construction. Index 13 casts the owner to
 * GrabTrainTicketActivity and passes it to the static exchangeCities. Every other index does
 * nothing.
 */
package clicks;


/**
 * Click lambdas by index. 13: GrabTrainTicketActivity's swap of start and end.
 */
public final class ExchangeClickListener implements rx.functions.Action1<Void> {

    private final int index;
    private final Object owner;

    public ExchangeClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 13: {
                // The cast throws ClassCastException if index 13 is built with an owner of another
                // type.
                com.caltevan.ticket.expand.grab.GrabTrainTicketActivity o = (com.caltevan.ticket.expand.grab.GrabTrainTicketActivity) owner;
                com.caltevan.ticket.expand.grab.GrabTrainTicketActivity.exchangeCities(o);
                break;
            }
            default:
                break;
        }
    }
}
