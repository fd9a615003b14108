/*
 * Handles list taps by the owner's type, so the owner-only constructor, which stores index -1, is
 * enough. For IntercityMoreActivity, the tapped position picks an entry of its presenter's
 * popularList, and that entry opens the shift page.
 */
package listener;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RecyclerItemTouchListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
    private final int index;
    private final Object owner;

    public RecyclerItemTouchListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public RecyclerItemTouchListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
        // Any other owner leaves the tap unhandled.
        if (owner instanceof com.caltevan.client.car.intercity.IntercityMoreActivity) {
            com.caltevan.client.car.intercity.IntercityMoreActivity o = (com.caltevan.client.car.intercity.IntercityMoreActivity) owner;
            com.caltevan.client.car.intercity.presenter.IntercityMorePresenter presenter = (com.caltevan.client.car.intercity.presenter.IntercityMorePresenter) o.mPresenter;
            // The bounds check means a position outside popularList, for example after the list
            // shrank, opens nothing.
            if (position >= 0 && position < presenter.popularList.size()) com.caltevan.client.car.intercity.IntercityMoreActivity.openShiftActivity(o, (com.caltevan.client.data.entity.car.IntercityPriceList.MoreOrderItem) presenter.popularList.get(position));
            return;
        }
    }
}
