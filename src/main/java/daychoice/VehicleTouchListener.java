/*
 * Handles taps on list rows for two kinds of owner. EnsureViewTab flips the check mark of a
 * business entry, while CharterDayChoice passes the position to its presenter's chooseVehicle. Any
 * other owner ignores the tap.
 */
package daychoice;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class VehicleTouchListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
    private final int index;
    private final Object owner;

    public VehicleTouchListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public VehicleTouchListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
        if (owner instanceof com.caltevan.client.car.online.widget.EnsureViewTab) {
            com.caltevan.client.car.online.widget.EnsureViewTab o = (com.caltevan.client.car.online.widget.EnsureViewTab) owner;
            // Only positions for which isCanCheckMany is true are toggled; the others stay as they
            // are.
            if (o.isCanCheckMany(position)) {
                o.businessList.get(position).setCheck(!o.businessList.get(position).isCheck());
                // Redraws only the tapped row after its check flag flips.
                adapter.notifyItemChanged(position);
            }
            return;
        }
        if (owner instanceof com.caltevan.client.car.charter.CharterDayChoice) {
            com.caltevan.client.car.charter.CharterDayChoice o = (com.caltevan.client.car.charter.CharterDayChoice) owner;
            o.mPresenter.chooseVehicle(position);
            return;
        }
    }
}
