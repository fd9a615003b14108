package listeners;

import android.view.View;

import com.caltevan.base.passenger.AddPassengerActivity;

/**
 * Lambdas told apart by index: 2 = "我知道了" on AddPassengerActivity's merge notice ends the add as a success.
 * (ticket's TrainOrderListActivity uses index 22 of this class: its owner adds that case.)
 */
public final class AddressChoiceListener implements View.OnClickListener, com.caltevan.lib.inter.OnChoiceListener {

    private final int index;
    private final Object owner;

    public AddressChoiceListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 2:
                ((AddPassengerActivity) owner).addSucceed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onChoice(int position) {
        switch (index) {
            case 22: {
                // ticket: TrainOrderListActivity's period tabs: the chosen tab's orders load again
                com.caltevan.ticket.expand.train.TrainOrderListActivity o = (com.caltevan.ticket.expand.train.TrainOrderListActivity) owner;
                if (position >= 0 && position < o.tabFragments.size()) {
                    ((trainui.TrainOrderListFragment) o.tabFragments.get(position)).refresh();
                }
                break;
            }
            default:
                break;
        }
    }
}
