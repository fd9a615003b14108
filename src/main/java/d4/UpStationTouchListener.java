/*
 * Item-click listener for the boarding station list: a click at a position is passed to the owning
 * HandySelectActivity, chosen by the owner's run-time type.
 */
package d4;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class UpStationTouchListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
    private final int index;
    private final Object owner;

    public UpStationTouchListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    // Owner-only form that sets the index to -1.
    public UpStationTouchListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
        // Clicks are ignored when the owner is any other type.
        if (owner instanceof com.caltevan.client.car.handy.HandySelectActivity) {
            com.caltevan.client.car.handy.HandySelectActivity o = (com.caltevan.client.car.handy.HandySelectActivity) owner;
            // The adapter position is passed straight through as the index of the boarding station
            // to select, together with two false flags.
            o.selectUpStation(position, false, false);
            return;
        }
    }
}
