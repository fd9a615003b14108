/*
 * Acts as a click listener and an RxJava Action1, with the construction index choosing the action
 * in each. A click with index 4 dismisses a CharterOrderDetail's popups and then finishes it. call
 * with index 6 switches an IntercityShiftActivity to its FILTER_LATEST sort. Any other index is
 * ignored by both methods.
 */
package z2;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class LoginCodeTimeClickConsumer implements android.view.View.OnClickListener, rx.functions.Action1<Void> {
    private final int index;
    private final Object owner;

    public LoginCodeTimeClickConsumer(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 4: {
                com.caltevan.client.car.charter.CharterOrderDetail o = (com.caltevan.client.car.charter.CharterOrderDetail) owner;
                // 确定返回
                o.dismissPopups();
                o.finish();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 6: {
                com.caltevan.client.car.intercity.IntercityShiftActivity o = (com.caltevan.client.car.intercity.IntercityShiftActivity) owner;
                // 排序：出发时间最晚
                com.caltevan.car.client.databinding.ActivityCarIntercityShiftListBinding binding = (com.caltevan.car.client.databinding.ActivityCarIntercityShiftListBinding) o.mDataBinding;
                // on and off are resolved color values, not resource ids, because setTextColor
                // takes a color.
                int on = androidx.core.content.ContextCompat.getColor(o, com.caltevan.car.client.R.color.blue_3);
                int off = androidx.core.content.ContextCompat.getColor(o, com.caltevan.car.client.R.color.dim);
                // All three sort labels are set each time, so a label highlighted by an earlier
                // choice goes back to dim and only the 'down' label is highlighted.
                binding.tvIntercityFilterDefault.setTextColor(off);
                binding.tvIntercityFilterUp.setTextColor(off);
                binding.tvIntercityFilterDown.setTextColor(on);
                o.setFilterType(com.caltevan.client.car.intercity.IntercityShiftActivity.FILTER_LATEST);
                // This runs after setFilterType, so the refresh sees FILTER_LATEST already set.
                o.refreshFilterState();
                break;
            }
            default:
                break;
        }
    }
}
