/*
 * Click action chosen by index. For 15 the owner is cast to BusOrderTipView and its tipListener
 * gets jumpToElectron, skipped when no listener is set; other indexes do nothing.
 */
package viewclick;


/**
 * Click lambdas by index. 15: BusOrderTipView's electronic ticket entry.
 */
public final class ElectronTicketClickListener implements rx.functions.Action1<Void> {

    private final int index;
    private final Object owner;

    public ElectronTicketClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 15: {
                com.caltevan.ticket.expand.bus.widget.BusOrderTipView o = (com.caltevan.ticket.expand.bus.widget.BusOrderTipView) owner;
                if (o.tipListener != null) {
                    o.tipListener.jumpToElectron();
                }
                break;
            }
            default:
                break;
        }
    }
}
