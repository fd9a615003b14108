/*
 * Runs one RxJava click action picked by the index given at construction: index 16 casts the owner
 * to GrabTrainTicketActivity and hands it to the static showDatePopup, and any other index does
 * nothing.
 */
package listener;


/**
 * Click lambdas by index. 16: GrabTrainTicketActivity's travel dates.
 */
public final class MoreTipClickListener implements rx.functions.Action1<Void> {

    /**
     * Fixed at construction and read on every call to choose the case.
     */
    private final int index;
    private final Object owner;

    public MoreTipClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 16: {
                // The cast happens at call time, so index 16 with an owner of another type throws
                // ClassCastException here.
                com.caltevan.ticket.expand.grab.GrabTrainTicketActivity o = (com.caltevan.ticket.expand.grab.GrabTrainTicketActivity) owner;
                com.caltevan.ticket.expand.grab.GrabTrainTicketActivity.showDatePopup(o);
                break;
            }
            default:
                break;
        }
    }
}
