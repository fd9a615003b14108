/*
 * Click handler whose index picks the action: index 4 dismisses the BusRefundPopup passed as
 * owner, and every other index ignores the click.
 */
package popupclick;


/**
 * Click lambdas by index. 4: BusRefundPopup's right button closes it.
 */
public final class CloseClickListener implements android.view.View.OnClickListener {

    private final int index;
    private final Object owner;

    public CloseClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 4: {
                // The owner is cast without a check, so it must be a BusRefundPopup whenever index
                // is 4.
                com.caltevan.ticket.expand.bus.widget.BusRefundPopup o = (com.caltevan.ticket.expand.bus.widget.BusRefundPopup) owner;
                o.dismiss();
                break;
            }
            default:
                break;
        }
    }
}
