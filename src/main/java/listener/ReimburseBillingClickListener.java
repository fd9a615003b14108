package listener;

import com.caltevan.ticket.expand.bus.BusInvoiceChoiceActivity;

import rx.functions.Action1;

/**
 * Click lambdas by index (owner first). 10: BusInvoiceChoiceActivity's ticket-fee billing button
 * asks for the checked ticket's invoice link.
 */
public final class ReimburseBillingClickListener implements Action1<Void> {

    private final Object owner;
    private final int index;

    public ReimburseBillingClickListener(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 10:
                BusInvoiceChoiceActivity.requestInvoiceUrl((BusInvoiceChoiceActivity) owner);
                break;
            default:
                break;
        }
    }
}
