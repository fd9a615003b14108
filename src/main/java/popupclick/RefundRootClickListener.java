/*
 * Click handler that, for index 5, dismisses the BusRefundPopup it was built with and otherwise
 * does nothing; it does the same as CloseClickListener under a different index.
 */
package popupclick;


/**
 * Click lambdas by index. 5: a tap on BusRefundPopup's backdrop closes it.
 */
public final class RefundRootClickListener implements android.view.View.OnClickListener {

    private final int index;
    private final Object owner;

    public RefundRootClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 5: {
                // An owner of any other type makes this cast throw ClassCastException.
                com.caltevan.ticket.expand.bus.widget.BusRefundPopup o = (com.caltevan.ticket.expand.bus.widget.BusRefundPopup) owner;
                o.dismiss();
                break;
            }
            default:
                break;
        }
    }
}
