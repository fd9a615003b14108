/*
 * Click listener that, for index 5, flips its BusShiftTipView owner's check state by passing the
 * opposite of isCheck to setCheck. Any other index does nothing.
 */
package events;


/**
 * Click listeners by index. 5: BusShiftTipView's agreement check toggles.
 */
public final class PerfectCancelListener implements android.view.View.OnClickListener {

    private final int index;
    private final Object owner;

    public PerfectCancelListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 5: {
                // The owner must be a BusShiftTipView. Any other type throws ClassCastException on
                // tap.
                com.caltevan.ticket.expand.bus.widget.BusShiftTipView o = (com.caltevan.ticket.expand.bus.widget.BusShiftTipView) owner;
                // 勾选/取消“我已阅读并同意”
                o.setCheck(!o.isCheck());
                break;
            }
            default:
                break;
        }
    }
}
