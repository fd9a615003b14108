/*
 * Receives the seat classes checked in the grab-ticket seat popup. On index 15 it passes them to
 * GrabTrainTicketActivity's static updateSitText together with the owner activity. Any other index
 * ignores the choice.
 */
package handlers;


/**
 * Seat choice lambdas by index. 15: the seat classes chosen in GrabTrainTicketActivity's seat popup.
 */
public final class ChildClickListener implements com.caltevan.ticket.expand.grab.widget.ChoiceGrabTicketSitPopup.OnGrabTicketChoiceSitListener {

    private final int index;
    private final Object owner;

    public ChildClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onSitChecked(java.util.List<com.caltevan.ticket.data.entity.train.TrainShiftSeatInfo> list) {
        switch (index) {
            case 15: {
                com.caltevan.ticket.expand.grab.GrabTrainTicketActivity o = (com.caltevan.ticket.expand.grab.GrabTrainTicketActivity) owner;
                // The list is passed on unchanged, so an empty selection reaches updateSitText
                // too.
                com.caltevan.ticket.expand.grab.GrabTrainTicketActivity.updateSitText(o, list);
                break;
            }
            default:
                break;
        }
    }
}
