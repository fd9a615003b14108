/*
 * With index 2, each click flips BusShiftFreeInsurance's check state by writing back the opposite
 * of isCheck. Two clicks return it to where it started, and other indexes leave it alone.
 */
package clickhandler;


/**
 * Click lambdas by index. 2: BusShiftFreeInsurance toggles its check.
 */
public final class FreeInsuranceToggleListener implements android.view.View.OnClickListener {

    private final int index;
    private final Object owner;

    public FreeInsuranceToggleListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 2: {
                com.caltevan.ticket.expand.bus.widget.BusShiftFreeInsurance o = (com.caltevan.ticket.expand.bus.widget.BusShiftFreeInsurance) owner;
                o.setCheck(!o.isCheck());
                break;
            }
            default:
                break;
        }
    }
}
