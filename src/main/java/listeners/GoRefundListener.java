/*
 * Handles the title back press of TrainOrderListActivity: index 16 finishes the owner activity,
 * which must be a TrainOrderListActivity, and any other index leaves the press unhandled so
 * nothing closes.
 */
package listeners;


/**
 * Title back lambdas by index. 16: TrainOrderListActivity closes.
 */
public final class GoRefundListener implements com.caltevan.lib.widget.TitleView.OnBackListener {

    private final int index;
    private final Object owner;

    public GoRefundListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onBack() {
        switch (index) {
            case 16: {
                com.caltevan.ticket.expand.train.TrainOrderListActivity o = (com.caltevan.ticket.expand.train.TrainOrderListActivity) owner;
                o.finish();
                break;
            }
            default:
                break;
        }
    }
}
