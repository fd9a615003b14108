/*
 * With index 5, closes a ChoiceGrabTicketSitPopup on click. The owner is cast to that popup type
 * on each such click, so it must be one. Any other index ignores the click.
 */
package t5;


/**
 * Click lambdas by index. 5: ChoiceGrabTicketSitPopup's back closes it.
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
            case 5: {
                com.caltevan.ticket.expand.grab.widget.ChoiceGrabTicketSitPopup o = (com.caltevan.ticket.expand.grab.widget.ChoiceGrabTicketSitPopup) owner;
                o.dismiss();
                break;
            }
            default:
                break;
        }
    }
}
