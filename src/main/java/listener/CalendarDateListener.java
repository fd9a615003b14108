package listener;

import com.caltevan.app.main.MainCityActivity;
import com.caltevan.lib.widget.TitleView;

/**
 * Back lambdas of several screens, told apart by index: each caller passes its own index and itself as owner, and the case of that index acts on the owner.
 */
public final class CalendarDateListener implements TitleView.OnBackListener, rx.functions.Action1<Void>, com.caltevan.ticket.expand.grab.widget.ChoiceGrabTicketShiftPopup.OnChoiceGrabTicketShiftListener {

    private final int index;
    private final Object owner;

    public CalendarDateListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onBack() {
        switch (index) {
            case 0:
                ((MainCityActivity) owner).doBack();
                break;
            default:
                break;
        }
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 16: {
                // ticket: BusInvoiceChoiceActivity's service-fee invoice button
                com.caltevan.ticket.expand.bus.BusInvoiceChoiceActivity.openInvoiceWeb((com.caltevan.ticket.expand.bus.BusInvoiceChoiceActivity) owner);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onShiftChecked(java.util.List<com.caltevan.ticket.data.entity.train.TrainResult.TrainInfo> shifts, java.util.List<com.caltevan.ticket.data.entity.train.TrainResult.TrainInfo> preShift) {
        switch (index) {
            case 17: {
                // ticket: the trains chosen in GrabTrainTicketActivity's train popup
                com.caltevan.ticket.expand.grab.GrabTrainTicketActivity.updateShiftText((com.caltevan.ticket.expand.grab.GrabTrainTicketActivity) owner, shifts, preShift);
                break;
            }
            default:
                break;
        }
    }
}
