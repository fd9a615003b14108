/*
 * Click listener that acts only for index 5 on a RefundPopup owner. It closes the popup, then
 * calls confirm on its dialogListener when one is set. Any other index does nothing.
 */
package refundclick;


/**
 * Click lambdas by index. 5: RefundPopup's button closes it and tells its listener.
 */
public final class PopupCloseClickListener implements android.view.View.OnClickListener {

    private final int index;
    private final Object owner;

    public PopupCloseClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 5: {
                com.caltevan.ticket.expand.train.widget.RefundPopup o = (com.caltevan.ticket.expand.train.widget.RefundPopup) owner;
                // Dismissal comes first, so the popup is already closed when the listener's
                // confirm runs.
                o.dismiss();
                if (o.dialogListener != null) {
                    o.dialogListener.confirm();
                }
                break;
            }
            default:
                break;
        }
    }
}
