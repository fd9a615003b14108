/*
 * Passes each text value from an RxJava stream to a handler chosen by the index given at
 * construction. For index 18 the text and the owner go to TrainLoginMobileActivity's static
 * updateLoginButton. Any other index drops the text.
 */
package listeners;


/**
 * Text lambdas by index. 18: TrainLoginMobileActivity's account input enables the login button.
 */
public final class TextChangeAction implements rx.functions.Action1<String> {

    private final int index;
    private final Object owner;

    public TextChangeAction(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(String text) {
        switch (index) {
            case 18: {
                // The owner is held as Object, so pairing index 18 with an owner of another type
                // throws ClassCastException here.
                com.caltevan.ticket.expand.train.TrainLoginMobileActivity o = (com.caltevan.ticket.expand.train.TrainLoginMobileActivity) owner;
                com.caltevan.ticket.expand.train.TrainLoginMobileActivity.updateLoginButton(o, text);
                break;
            }
            default:
                break;
        }
    }
}
