/*
 * Handles clicks by the index given at construction: with index 4 the owner is cast to
 * BusRevenuePopup and dismissed, and any other index ignores the click. Index and owner type must
 * match, or the cast fails on the first click.
 */
package listeners;


/**
 * Click listeners by index. 4: BusRevenuePopup's close button.
 */
public final class TorchTextClickListener implements android.view.View.OnClickListener {

    private final int index;
    private final Object owner;

    public TorchTextClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 4: {
                com.caltevan.ticket.expand.bus.widget.BusRevenuePopup o = (com.caltevan.ticket.expand.bus.widget.BusRevenuePopup) owner;
                o.dismiss();
                break;
            }
            default:
                break;
        }
    }
}
