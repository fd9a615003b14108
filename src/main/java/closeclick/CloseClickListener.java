/*
 * Handles a view click by the index fixed at construction. Index 4 flips the owner
 * BusShiftFreeInsurance's check state, and other indexes are ignored.
 */
package closeclick;


/**
 * Click lambdas by index. 4: BusShiftFreeInsurance toggles its check.
 */
public final class CloseClickListener implements android.view.View.OnClickListener {

    private final int index;
    private final Object owner;

    public CloseClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 4: {
                com.caltevan.ticket.expand.bus.widget.BusShiftFreeInsurance o = (com.caltevan.ticket.expand.bus.widget.BusShiftFreeInsurance) owner;
                // The new state is read from isCheck each time, so two clicks restore the first
                // state.
                o.setCheck(!o.isCheck());
                break;
            }
            default:
                break;
        }
    }
}
