/*
 * Runs a click handler chosen by the construction index. For 17 the owner must be a
 * GrabTrainTicketActivity, which is passed to the static chooseEndCity, and other indexes do
 * nothing. LoginCodeTimeClickConsumer does the same for the start city under index 14.
 */
package actions;


/**
 * Click lambdas by index. 17: GrabTrainTicketActivity's end city.
 */
public final class LoginCodeBackListener implements rx.functions.Action1<Void> {

    private final int index;
    private final Object owner;

    public LoginCodeBackListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 17: {
                com.caltevan.ticket.expand.grab.GrabTrainTicketActivity o = (com.caltevan.ticket.expand.grab.GrabTrainTicketActivity) owner;
                com.caltevan.ticket.expand.grab.GrabTrainTicketActivity.chooseEndCity(o);
                break;
            }
            default:
                break;
        }
    }
}
