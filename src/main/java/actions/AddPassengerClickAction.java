/*
 * RxJava click consumer that, when built with index 17, passes the owner as a TrainContactActivity
 * to its static showPassenger. Any other index leaves the click without effect.
 */
package actions;


/**
 * Click lambdas by index. 17: TrainContactActivity's "add passenger".
 */
public final class AddPassengerClickAction implements rx.functions.Action1<Void> {

    private final int index;
    private final Object owner;

    public AddPassengerClickAction(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 17: {
                com.caltevan.ticket.expand.train.TrainContactActivity o = (com.caltevan.ticket.expand.train.TrainContactActivity) owner;
                com.caltevan.ticket.expand.train.TrainContactActivity.showPassenger(o);
                break;
            }
            default:
                break;
        }
    }
}
