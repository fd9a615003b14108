/*
 * Dispatches a click by index: index 18 treats the owner as TrainLoginMobileActivity and runs its
 * static submitLogin with it, and every other index leaves the click unhandled.
 */
package listeners;


/**
 * Click lambdas by index. 18: TrainLoginMobileActivity's login button.
 */
public final class ClickAction implements rx.functions.Action1<Void> {

    private final int index;
    private final Object owner;

    public ClickAction(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 18: {
                com.caltevan.ticket.expand.train.TrainLoginMobileActivity o = (com.caltevan.ticket.expand.train.TrainLoginMobileActivity) owner;
                // The owner is passed in because submitLogin is static.
                com.caltevan.ticket.expand.train.TrainLoginMobileActivity.submitLogin(o);
                break;
            }
            default:
                break;
        }
    }
}
