/*
 * Button listener for the account row of a train contact screen. With index 20 it passes the
 * owner, as a TrainContactActivity, to the static startLoginMobile; other indexes ignore the login
 * press.
 */
package actions;


/**
 * 12306 account row lambdas by index. 20: TrainContactActivity logs in (or switches) the 12306 account.
 */
public final class AccountButtonListener implements com.caltevan.ticket.expand.train.widget.TrainMobile.OnButtonListener {

    private final int index;
    private final Object owner;

    public AccountButtonListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onLogin() {
        switch (index) {
            case 20: {
                com.caltevan.ticket.expand.train.TrainContactActivity o = (com.caltevan.ticket.expand.train.TrainContactActivity) owner;
                com.caltevan.ticket.expand.train.TrainContactActivity.startLoginMobile(o);
                break;
            }
            default:
                break;
        }
    }
}
