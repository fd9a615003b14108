package callbacks;

import com.caltevan.base.passenger.AddEmergencyContact;
import com.caltevan.lib.widget.TitleView;

/**
 * Lambdas told apart by index: 2 = AddEmergencyContact goes back through doBack. (ticket's BusRevenuePopup uses this class too: its owner adds its case.)
 */
public final class ReportMapClickListener implements TitleView.OnBackListener, rx.functions.Action1<Void> {

    private final int index;
    private final Object owner;

    public ReportMapClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onBack() {
        switch (index) {
            case 2:
                ((AddEmergencyContact) owner).doBack();
                break;
            default:
                break;
        }
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 13: {
                // ticket: BusRevenuePopup's ensure button
                com.caltevan.ticket.expand.bus.widget.BusRevenuePopup o = (com.caltevan.ticket.expand.bus.widget.BusRevenuePopup) owner;
                if (o.getListener() != null) {
                    o.getListener().onEnsure();
                }
                o.dismiss();
                break;
            }
            default:
                break;
        }
    }
}
