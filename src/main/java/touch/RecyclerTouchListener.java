/*
 * Handles row taps for three owners, chosen by the owner's runtime type. Each branch returns when
 * done, so at most one runs, and any other owner leaves the tap unhandled. FindView toggles a
 * vehicle business row and refreshes its button. OrderAmount folds its open fee list.
 * CarCheckPassengerPopup toggles a passenger ticket and keeps its pending list in step with the
 * ticket's check flag.
 */
package touch;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RecyclerTouchListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
    private final int index;
    private final Object owner;

    public RecyclerTouchListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public RecyclerTouchListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
        if (owner instanceof com.caltevan.client.car.online.widget.FindView) {
            com.caltevan.client.car.online.widget.FindView o = (com.caltevan.client.car.online.widget.FindView) owner;
            // 勾选 / 取消追加的车型（网约车与非网约车不能同时勾选）
            if (position >= 0 && position < o.vehicleBizList.size()) {
                com.caltevan.client.data.entity.online.RouteBusinessInfo info = o.vehicleBizList.get(position);
                info.setCheck(!info.isCheck());
                adapter.notifyItemChanged(position);
                // refreshButton runs once per toggle, after the row is redrawn.
                o.refreshButton();
            }
            return;
        }
        if (owner instanceof com.caltevan.client.car.online.widget.OrderAmount) {
            com.caltevan.client.car.online.widget.OrderAmount o = (com.caltevan.client.car.online.widget.OrderAmount) owner;
            // 展开的费用列表：点一行收起
            if (o.moreLayout != null && o.moreLayout.getVisibility() == android.view.View.VISIBLE && o.mIsExpanded) {
                o.mIsExpanded = false;
                o.updateExpandState();
            }
            return;
        }
        if (owner instanceof com.caltevan.client.car.intercity.widget.CarCheckPassengerPopup) {
            com.caltevan.client.car.intercity.widget.CarCheckPassengerPopup o = (com.caltevan.client.car.intercity.widget.CarCheckPassengerPopup) owner;
            // 勾选 / 取消乘车人
            if (position < 0 || position >= o.getTickets().size()) return;
            com.caltevan.client.data.entity.car.TicketInfo ticket = o.getTickets().get(position);
            ticket.setCheck(!ticket.isCheck());
            // Here the check flag leads and the pending list follows. The ticket is added only if
            // absent, so it never appears twice, and it is removed when unchecked.
            if (ticket.isCheck()) {
                if (!o.getPendingTickets().contains(ticket)) o.getPendingTickets().add(ticket);
            } else {
                o.getPendingTickets().remove(ticket);
            }
            adapter.notifyItemChanged(position);
            return;
        }
    }
}
