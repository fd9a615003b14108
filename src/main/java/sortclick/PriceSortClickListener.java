/*
 * Handles a click on BusSort's price tab when built with index 6: each click flips scenicSortFlag,
 * marks the price tab chosen and the time tab not, and passes the flipped flag to changeListener
 * if one is set. Any other index ignores the click.
 */
package sortclick;


/**
 * Click lambdas by index. 6: BusSort's price tab sorts by price, a second tap reverses.
 */
public final class PriceSortClickListener implements android.view.View.OnClickListener {

    private final int index;
    private final Object owner;

    public PriceSortClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 6: {
                com.caltevan.ticket.expand.bus.widget.BusSort o = (com.caltevan.ticket.expand.bus.widget.BusSort) owner;
                // 按价格排序，再点一次反向
                o.scenicSortFlag = !o.scenicSortFlag;
                o.priceTab.setTextChoice(true);
                o.timeTab.setTextChoice(false);
                if (o.changeListener != null) {
                    // The first argument is always false here. Because the flag is flipped before
                    // this call, a second tap sends the opposite flag.
                    o.changeListener.onChange(false, o.scenicSortFlag);
                }
                break;
            }
            default:
                break;
        }
    }
}
