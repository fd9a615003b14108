/*
 * Routes clicks by index across two listener interfaces. As an Rx action, 10 closes
 * OnlineChangePopup and then reports onChange, and 16 asks PayFinishCodeView's click handler to
 * copy. As a plain click, 8 leaves OnlineOrderDetail through exitPage. Unmatched indexes do
 * nothing.
 */
package click;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CloseClickListener implements rx.functions.Action1<Void>, android.view.View.OnClickListener {
    private final int index;
    private final Object owner;

    public CloseClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 10: {
                com.caltevan.client.car.online.widget.OnlineChangePopup o = (com.caltevan.client.car.online.widget.OnlineChangePopup) owner;
                // The popup is dismissed before the listener hears onChange, so the listener runs
                // with the popup already closed.
                o.dismiss();
                if (o.listener != null) o.listener.onChange();
                break;
            }
            case 16: {
                // ticket: PayFinishCodeView's "copy" of the pickup codes
                com.caltevan.ticket.expand.pay.widget.PayFinishCodeView o = (com.caltevan.ticket.expand.pay.widget.PayFinishCodeView) owner;
                // Without a payFinishClick handler, the copy tap is ignored.
                if (o.payFinishClick != null) {
                    o.payFinishClick.onCopy();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 8: {
                com.caltevan.client.car.online.OnlineOrderDetail o = (com.caltevan.client.car.online.OnlineOrderDetail) owner;
                o.exitPage();
                break;
            }
            default:
                break;
        }
    }
}
