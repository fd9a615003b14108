package daychoice;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CapacityScrollListener extends androidx.recyclerview.widget.RecyclerView.OnScrollListener {
    private final int index;
    private final Object owner;

    public CapacityScrollListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public CapacityScrollListener(Object owner) {
        this(-1, owner);
    }

    /** The capacities list follows the vehicle list: when it settles, the vehicle of its first row is highlighted. */
    @Override
    public void onScrollStateChanged(androidx.recyclerview.widget.RecyclerView recyclerView, int newState) {
        if (newState != androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE || !(owner instanceof com.caltevan.client.car.charter.CharterDayChoice)) return;
        com.caltevan.client.car.charter.CharterDayChoice o = (com.caltevan.client.car.charter.CharterDayChoice) owner;
        if (!o.vehicleChosen) return;
        int first = o.capacitiesLayoutManager.findFirstVisibleItemPosition();
        if (first < 0 || first >= o.mPresenter.vehicles.size()) return;
        for (int i = 0; i < o.mPresenter.vehicles.size(); i++) {
            o.mPresenter.vehicles.get(i).setSelected(i == first);
        }
        o.mPresenter.mView.notifyScrollVehicle(first);
    }
}
