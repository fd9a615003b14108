/*
 * An Action1 that runs with no payload. Index 18 forwards to the owning PayFinishCodeView's
 * payFinishClick callback; every other index does nothing.
 */
package listener;


/**
 * Click lambdas by index. 18: PayFinishCodeView's service phone row.
 */
public final class AddressItemClickListener implements rx.functions.Action1<Void> {

    private final int index;
    private final Object owner;

    public AddressItemClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 18: {
                com.caltevan.ticket.expand.pay.widget.PayFinishCodeView o = (com.caltevan.ticket.expand.pay.widget.PayFinishCodeView) owner;
                // 客服电话
                if (o.payFinishClick != null) {
                    o.payFinishClick.onCall();
                }
                break;
            }
            default:
                break;
        }
    }
}
