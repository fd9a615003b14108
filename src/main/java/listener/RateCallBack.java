/*
 * Each instance forwards the popup's checked dates according to its index. Index 17 passes them,
 * with its owner, to GrabTrainTicketActivity.updateDateText, and every other index drops them.
 */
package listener;


/**
 * Date choice lambdas by index. 17: the dates chosen in GrabTrainTicketActivity's date popup.
 */
public final class RateCallBack implements com.caltevan.ticket.expand.grab.widget.ChoiceGrabTicketDatePopup.OnGrabTicketChoiceDateListener {

    private final int index;
    private final Object owner;

    public RateCallBack(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onDateChecked(java.util.List<com.caltevan.ticket.data.entity.train.TrainDateInfo> dateInfoList) {
        switch (index) {
            case 17: {
                // The cast throws ClassCastException if index 17 is paired with another owner
                // type.
                com.caltevan.ticket.expand.grab.GrabTrainTicketActivity o = (com.caltevan.ticket.expand.grab.GrabTrainTicketActivity) owner;
                com.caltevan.ticket.expand.grab.GrabTrainTicketActivity.updateDateText(o, dateInfoList);
                break;
            }
            default:
                break;
        }
    }
}
