/*
 * Routes the capacities adapter's callbacks to CharterDayChoice when owner is one; for any other
 * owner both callbacks do nothing. onChoice passes the parent, index and seat to startDayCreate.
 * onSeat marks one seat option of one vehicle as the default and refreshes the view.
 */
package daychoice;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CapacityClickListener implements com.caltevan.client.car.charter.adapter.CharterCapacitiesAdapter.OnChoiceCapacities {
    private final int index;
    private final Object owner;

    public CapacityClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public CapacityClickListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onChoice(int parent, int index, int seat) {
        if (owner instanceof com.caltevan.client.car.charter.CharterDayChoice) {
            com.caltevan.client.car.charter.CharterDayChoice o = (com.caltevan.client.car.charter.CharterDayChoice) owner;
            // 选中服务商：进入下单页
            com.caltevan.client.car.charter.CharterDayChoice.startDayCreate(o, parent, index, seat);
            return;
        }
    }

    @Override
    public void onSeat(int index, int seat) {
        if (owner instanceof com.caltevan.client.car.charter.CharterDayChoice) {
            com.caltevan.client.car.charter.CharterDayChoice o = (com.caltevan.client.car.charter.CharterDayChoice) owner;
            // 巴士换座位数：只保留该座位选项为选中
            if (index >= 0 && index < o.mPresenter.vehicles.size()) {
                java.util.List seats = o.mPresenter.vehicles.get(index).getSeatInfos();
                // Every option is rewritten, so at most one ends up selected. Seat 1 of three
                // options gives false, true, false, and a seat out of range clears all of them.
                for (int i = 0; i < seats.size(); i++) {
                    ((com.caltevan.client.data.entity.charter.CapacitiesEntity.CharterSeatInfo) seats.get(i)).setDefaultSelected(i == seat);
                }
            }
            o.mPresenter.mView.notifyChoiceSeat();
            return;
        }
    }
}
