/*
 * Runs the action of the index given at construction; other indices do nothing. Index 4 is shared
 * by two charter screens and chooses by the owner's runtime type. On the day-charter creation
 * screen it opens the vehicle detail popup, on the charter order detail it calls the driver, and
 * any other owner is ignored. Index 7 resets the shift list to the default sort: it recolours the
 * three sort labels and stores DEFAULT_FILTER.
 */
package p2;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class MoreTipClickListener implements rx.functions.Action1<Void> {
    private final int index;
    private final Object owner;

    public MoreTipClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 4: {
                // Uses instanceof instead of a plain cast, so an owner of neither type falls
                // through to break rather than throwing.
                if (owner instanceof com.caltevan.client.car.charter.CharterDayCreate) {
                    com.caltevan.client.car.charter.CharterDayCreate o = (com.caltevan.client.car.charter.CharterDayCreate) owner;
                    o.showVehicleDetailPopup();
                    return;
                }
                if (owner instanceof com.caltevan.client.car.charter.CharterOrderDetail) {
                    com.caltevan.client.car.charter.CharterOrderDetail o = (com.caltevan.client.car.charter.CharterOrderDetail) owner;
                    com.caltevan.client.car.charter.CharterOrderDetail.callDriverPhone(o);
                    return;
                }
                break;
            }
            case 7: {
                com.caltevan.client.car.intercity.IntercityShiftActivity o = (com.caltevan.client.car.intercity.IntercityShiftActivity) owner;
                // 排序：默认
                com.caltevan.car.client.databinding.ActivityCarIntercityShiftListBinding binding = (com.caltevan.car.client.databinding.ActivityCarIntercityShiftListBinding) o.mDataBinding;
                // The active colour goes to the chosen label, and the two others get the dim
                // colour.
                int on = androidx.core.content.ContextCompat.getColor(o, com.caltevan.car.client.R.color.blue_3);
                int off = androidx.core.content.ContextCompat.getColor(o, com.caltevan.car.client.R.color.dim);
                binding.tvIntercityFilterDefault.setTextColor(on);
                binding.tvIntercityFilterUp.setTextColor(off);
                binding.tvIntercityFilterDown.setTextColor(off);
                // The filter type is stored before refreshFilterState is called, so that call runs
                // with DEFAULT_FILTER already in place.
                o.setFilterType(com.caltevan.client.car.intercity.IntercityShiftActivity.DEFAULT_FILTER);
                o.refreshFilterState();
                break;
            }
            default:
                break;
        }
    }
}
