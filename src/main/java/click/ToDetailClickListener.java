/*
 * With index 5, a click opens the order detail through TrainChangeSuccessActivity's static
 * goToOrderDetail, with the owner cast to that activity. The cast happens only in this case, and
 * every other index leaves the click without effect.
 */
package click;


/**
 * Click lambdas by index. 5: TrainChangeSuccessActivity's "order detail".
 */
public final class ToDetailClickListener implements android.view.View.OnClickListener {

    private final int index;
    private final Object owner;

    public ToDetailClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 5: {
                com.caltevan.ticket.expand.train.TrainChangeSuccessActivity o = (com.caltevan.ticket.expand.train.TrainChangeSuccessActivity) owner;
                com.caltevan.ticket.expand.train.TrainChangeSuccessActivity.goToOrderDetail(o);
                break;
            }
            default:
                break;
        }
    }
}
