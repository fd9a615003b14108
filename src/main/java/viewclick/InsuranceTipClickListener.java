/*
 * Plain View.OnClickListener, not an Rx action, chosen by index. For 7 the owner is cast to
 * BusShiftDetailInsurance and its insuranceListener gets onProtocol, skipped when that listener is
 * null; other indexes do nothing.
 */
package viewclick;


/**
 * Click lambdas by index. 7: BusShiftDetailInsurance's tip text opens the insurance details.
 */
public final class InsuranceTipClickListener implements android.view.View.OnClickListener {

    private final int index;
    private final Object owner;

    public InsuranceTipClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 7: {
                com.caltevan.ticket.expand.bus.widget.BusShiftDetailInsurance o = (com.caltevan.ticket.expand.bus.widget.BusShiftDetailInsurance) owner;
                if (o.insuranceListener != null) {
                    o.insuranceListener.onProtocol();
                }
                break;
            }
            default:
                break;
        }
    }
}
