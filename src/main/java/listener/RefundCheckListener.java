/*
 * Receives the two actions of the refund check popup and routes them by the owner's type. Only
 * HireOrderDetail is handled, so for any other owner both actions do nothing. Confirm passes the
 * chosen tickets to HireOrderDetail.refundTickets, and the call action passes the phone number to
 * the detail page's doCall.
 */
package listener;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RefundCheckListener implements com.caltevan.client.car.intercity.widget.RefundCheckPopup.OnLeftListener {
    private final int index;
    private final Object owner;

    public RefundCheckListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    // The owner-only constructor stores index -1; both callbacks choose by the owner's class.
    public RefundCheckListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onEnsure(java.util.List<com.caltevan.client.data.entity.car.TicketInfo> items) {
        if (owner instanceof com.caltevan.client.car.hire.HireOrderDetail) {
            com.caltevan.client.car.hire.HireOrderDetail o = (com.caltevan.client.car.hire.HireOrderDetail) owner;
            com.caltevan.client.car.hire.HireOrderDetail.refundTickets(o, items);
            return;
        }
    }

    @Override
    public void onCall(String phone) {
        if (owner instanceof com.caltevan.client.car.hire.HireOrderDetail) {
            com.caltevan.client.car.hire.HireOrderDetail o = (com.caltevan.client.car.hire.HireOrderDetail) owner;
            o.doCall(phone);
            return;
        }
    }
}
