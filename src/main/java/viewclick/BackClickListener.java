/*
 * Click action chosen by index. For 18 the owner is cast to BusShiftFreeInsurance and its
 * freeListener gets onFreeRule, skipped when no listener is set; any other index does nothing.
 */
package viewclick;


/**
 * Click lambdas by index. 18: BusShiftFreeInsurance's rule icon.
 */
public final class BackClickListener implements rx.functions.Action1<Void> {

    private final int index;
    private final Object owner;

    public BackClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 18: {
                com.caltevan.ticket.expand.bus.widget.BusShiftFreeInsurance o = (com.caltevan.ticket.expand.bus.widget.BusShiftFreeInsurance) owner;
                if (o.freeListener != null) {
                    o.freeListener.onFreeRule();
                }
                break;
            }
            default:
                break;
        }
    }
}
