package listener;

import android.view.View;
import com.caltevan.app.sellers.SellersExamineActivity;

/**
 * Click lambdas of several screens, told apart by index: each caller passes its own index and itself as owner, and the case of that index acts on the owner.
 */
public final class ContactNameRuleClickListener implements View.OnClickListener, rx.functions.Action1<Void> {

    private final int index;
    private final Object owner;

    public ContactNameRuleClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 1:
                SellersExamineActivity.handleBackAction((SellersExamineActivity) owner);
                break;
            default:
                break;
        }
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 16: {
                // ticket: BusPreCancelActivity's "order list" button
                com.caltevan.ticket.expand.bus.BusPreCancelActivity.returnToMainOrders((com.caltevan.ticket.expand.bus.BusPreCancelActivity) owner);
                break;
            }
            case 19: {
                // ticket: TrainAddContactActivity's name rule
                com.caltevan.ticket.expand.train.TrainAddContactActivity o = (com.caltevan.ticket.expand.train.TrainAddContactActivity) owner;
                com.caltevan.lib.popup.TextPopup popup = new com.caltevan.lib.popup.TextPopup(o);
                popup.setLayoutMode(com.caltevan.lib.popup.TextPopup.TITLE_ONE_BUTTON);
                popup.setTitle(androidx.core.content.ContextCompat.getColor(o, com.caltevan.ticket.client.R.color.black), o.getString(com.caltevan.ticket.client.R.string.ticket_name_rule_title));
                popup.setContent(o.getString(com.caltevan.ticket.client.R.string.ticket_name_rule));
                popup.togglePopup();
                break;
            }
            case 18: {
                // ticket: GrabTrainTicketActivity's seat classes
                com.caltevan.ticket.expand.grab.GrabTrainTicketActivity.showSitPopup((com.caltevan.ticket.expand.grab.GrabTrainTicketActivity) owner);
                break;
            }
            default:
                break;
        }
    }
}
