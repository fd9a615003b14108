/*
 * Click handler that, for index 4, tells an InsureProtocolPopup's listener about the cancel and
 * then dismisses the popup; other indexes do nothing.
 */
package q3;


/**
 * Click lambdas by index. 4: InsureProtocolPopup's cancel tells its listener and closes.
 */
public final class CancelClickListener implements android.view.View.OnClickListener {

    private final int index;
    private final Object owner;

    public CancelClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 4: {
                com.caltevan.ticket.expand.bus.widget.InsureProtocolPopup o = (com.caltevan.ticket.expand.bus.widget.InsureProtocolPopup) owner;
                if (o.listener != null) {
                    // Unlike the submit path in SubmitClickListener, the listener hears of the
                    // cancel before the popup is dismissed. A missing listener still lets the
                    // popup close.
                    o.listener.onCancel();
                }
                o.dismiss();
                break;
            }
            default:
                break;
        }
    }
}
