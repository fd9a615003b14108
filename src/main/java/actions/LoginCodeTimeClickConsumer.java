/*
 * Runs a click handler chosen by the construction index. For 14 the owner must be a
 * GrabTrainTicketActivity, which is passed to the static chooseStartCity, and other indexes do
 * nothing. LoginCodeBackListener does the same for the end city under index 17.
 */
package actions;


/**
 * Click lambdas by index. 14: GrabTrainTicketActivity's start city.
 */
public final class LoginCodeTimeClickConsumer implements rx.functions.Action1<Void> {

    private final int index;
    private final Object owner;

    public LoginCodeTimeClickConsumer(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 14: {
                com.caltevan.ticket.expand.grab.GrabTrainTicketActivity o = (com.caltevan.ticket.expand.grab.GrabTrainTicketActivity) owner;
                com.caltevan.ticket.expand.grab.GrabTrainTicketActivity.chooseStartCity(o);
                break;
            }
            default:
                break;
        }
    }
}
