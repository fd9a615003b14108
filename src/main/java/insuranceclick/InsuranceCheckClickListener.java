/*
 * Click listener whose index selects the action. Only index 5 acts, on a BusShiftDetailInsurance
 * owner, and any other index ignores the click.
 */
package insuranceclick;


/**
 * Click lambdas by index. 5: BusShiftDetailInsurance's check icon toggles the insurance.
 */
public final class InsuranceCheckClickListener implements android.view.View.OnClickListener {

    private final int index;
    private final Object owner;

    public InsuranceCheckClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 5: {
                com.caltevan.ticket.expand.bus.widget.BusShiftDetailInsurance o = (com.caltevan.ticket.expand.bus.widget.BusShiftDetailInsurance) owner;
                // The check state is flipped first, so the listener below receives the new state
                // rather than the old one; with no listener set, only the view changes.
                o.refreshInsurance(!o.isInsuranceCheck());
                if (o.insuranceListener != null) {
                    o.insuranceListener.onPreCheck(o.isInsuranceCheck());
                }
                break;
            }
            default:
                break;
        }
    }
}
