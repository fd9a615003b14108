/*
 * A View.OnClickListener whose constructor index picks a fixed action on owner, treated as a
 * BusSort. Index 3 is the only case with code, and any other index does nothing.
 */
package secretclick;


/**
 * Click lambdas by index. 3: BusSort's time tab sorts by time, a second tap reverses.
 */
public final class SecretIconClickListener implements android.view.View.OnClickListener {

    private final int index;
    private final Object owner;

    public SecretIconClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 3: {
                // owner must be a BusSort for this index, or the cast throws ClassCastException.
                com.caltevan.ticket.expand.bus.widget.BusSort o = (com.caltevan.ticket.expand.bus.widget.BusSort) owner;
                // 按时间排序，再点一次反向
                o.timeSortFlag = !o.timeSortFlag;
                o.timeTab.setTextChoice(true);
                o.priceTab.setTextChoice(false);
                if (o.changeListener != null) {
                    // The flag is passed after it flips: starting from false, a first tap reports
                    // true and a second tap reports false.
                    o.changeListener.onChange(true, o.timeSortFlag);
                }
                break;
            }
            default:
                break;
        }
    }
}
