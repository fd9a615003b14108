/*
 * Item click handler for the seat grid. When the owner is a CarSelectSeatView, a tap toggles a
 * seat between unselected and selected, and a new selection is refused once selectCount reaches
 * getMaxCount. After a toggle it refreshes that one item and tells the view's listener. Seats in
 * any other status ignore the tap, and other owners do nothing.
 */
package com.caltevan.client.car.intercity.widget.seat;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CommonContentCallBack extends com.chad.library.adapter.base.listener.OnItemClickListener {
    private final int index;
    private final Object owner;

    public CommonContentCallBack(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public CommonContentCallBack(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
        if (owner instanceof com.caltevan.client.car.intercity.widget.seat.CarSelectSeatView) {
            com.caltevan.client.car.intercity.widget.seat.CarSelectSeatView o = (com.caltevan.client.car.intercity.widget.seat.CarSelectSeatView) owner;
            // 选座：可选 <-> 已选（不超过可选数量）
            if (position < 0 || position >= o.getSeatList().size()) return;
            com.caltevan.client.data.bean.SeatBean seat = o.getSeatList().get(position);
            if (seat.getSeatStatus() == route.SeatStatus.SELECTED) {
                seat.setCheck(false);
            } else if (seat.getSeatStatus() == route.SeatStatus.UNSELECT) {
                // For example, with a max of 2 and two seats already checked, a third unselected
                // seat stays as it is and nothing is notified.
                if (o.selectCount() >= o.getMaxCount()) return;
                seat.setCheck(true);
            } else {
                return;
            }
            // Only the tapped item is redrawn, and the listener hears of the change only after a
            // real toggle.
            adapter.notifyItemChanged(position);
            if (o.getListener() != null) o.getListener().onChange();
            return;
        }
    }
}
