/*
 * RxJava Action1 whose call, for index 2, switches an IntercityShiftActivity's list to the
 * earliest-departure sort. It updates both the three filter labels and the activity's filter
 * state.
 */
package q3;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class FilterUpClickListener implements rx.functions.Action1<Void> {
    private final int index;
    private final Object owner;

    public FilterUpClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 2: {
                com.caltevan.client.car.intercity.IntercityShiftActivity o = (com.caltevan.client.car.intercity.IntercityShiftActivity) owner;
                // 排序：出发时间最早
                com.caltevan.car.client.databinding.ActivityCarIntercityShiftListBinding binding = (com.caltevan.car.client.databinding.ActivityCarIntercityShiftListBinding) o.mDataBinding;
                // Two colours are looked up: blue_3 marks the chosen sort and dim marks the other
                // two.
                int on = androidx.core.content.ContextCompat.getColor(o, com.caltevan.car.client.R.color.blue_3);
                int off = androidx.core.content.ContextCompat.getColor(o, com.caltevan.car.client.R.color.dim);
                // All three labels are recoloured on each call with only the up label highlighted,
                // so repeated clicks leave the same state.
                binding.tvIntercityFilterDefault.setTextColor(off);
                binding.tvIntercityFilterUp.setTextColor(on);
                binding.tvIntercityFilterDown.setTextColor(off);
                // The filter type is set before refreshFilterState, so the refresh sees the
                // earliest-first value.
                o.setFilterType(com.caltevan.client.car.intercity.IntercityShiftActivity.FILTER_EARLIEST);
                o.refreshFilterState();
                break;
            }
            default:
                break;
        }
    }
}
