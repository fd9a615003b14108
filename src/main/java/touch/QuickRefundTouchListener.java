/*
 * Lets a RefundCheckPopup's rows add or drop a ticket from its pending refund set on each tap.
 * Only that owner type is handled, and taps for any other owner are ignored.
 */
package touch;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class QuickRefundTouchListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
    private final int index;
    private final Object owner;

    public QuickRefundTouchListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public QuickRefundTouchListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
        if (owner instanceof com.caltevan.client.car.intercity.widget.RefundCheckPopup) {
            com.caltevan.client.car.intercity.widget.RefundCheckPopup o = (com.caltevan.client.car.intercity.widget.RefundCheckPopup) owner;
            // Positions outside the ticket list end the tap with no change.
            if (position < 0 || position >= o.tickets.size()) return;
            com.caltevan.client.data.entity.car.TicketInfo ticket = o.tickets.get(position);
            if (ticket.isTicketState(route.RefundState.REFUNDED)) return;
            // The pending set leads: it is toggled first, and the ticket's check flag is then
            // copied from it. Example: a ticket already in the set is removed, so its flag becomes
            // false. Refunded tickets never reach this line.
            if (o.pendingTickets.contains(ticket)) o.pendingTickets.remove(ticket); else o.pendingTickets.add(ticket);
            ticket.setCheck(o.pendingTickets.contains(ticket));
            adapter.notifyItemChanged(position);
            return;
        }
    }
}
