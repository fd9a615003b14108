/*
 * RxJava click consumer that, when built with index 14, hands the owner to ETicketActivity's
 * static nextPage. The owner must then be an ETicketActivity; any other index makes the call a
 * no-op.
 */
package action;


/**
 * Click lambdas by index. 14: ETicketActivity's "next" button.
 */
public final class EndAddressClickAction implements rx.functions.Action1<Void> {

    private final int index;
    private final Object owner;

    public EndAddressClickAction(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 14: {
                com.caltevan.ticket.expand.eticket.ETicketActivity o = (com.caltevan.ticket.expand.eticket.ETicketActivity) owner;
                com.caltevan.ticket.expand.eticket.ETicketActivity.nextPage(o);
                break;
            }
            default:
                break;
        }
    }
}
