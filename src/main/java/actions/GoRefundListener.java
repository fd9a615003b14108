/*
 * Runs a click handler chosen by the index fixed at construction. Index 15 casts the owner to
 * TrainEditActivity and passes it to the static submitEdit, and any other index is ignored. The
 * Void click event carries nothing, so the owner supplies all the state.
 */
package actions;


/**
 * Click lambdas by index. 15: TrainEditActivity's save button.
 */
public final class GoRefundListener implements rx.functions.Action1<Void> {

    private final int index;
    private final Object owner;

    public GoRefundListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 15: {
                com.caltevan.ticket.expand.train.TrainEditActivity o = (com.caltevan.ticket.expand.train.TrainEditActivity) owner;
                com.caltevan.ticket.expand.train.TrainEditActivity.submitEdit(o);
                break;
            }
            default:
                break;
        }
    }
}
