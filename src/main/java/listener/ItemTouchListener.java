/*
 * Item-click listener for the area sidebar of HandySiteActivity. A tap makes that entry the only
 * selected one, redraws the tapped list and scrolls the site list to the same position. Owners of
 * other types are ignored.
 */
package listener;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ItemTouchListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
    private final int index;
    private final Object owner;

    public ItemTouchListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public ItemTouchListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
        if (owner instanceof com.caltevan.client.car.handy.HandySiteActivity) {
            com.caltevan.client.car.handy.HandySiteActivity o = (com.caltevan.client.car.handy.HandySiteActivity) owner;
            // 左侧区域列表：选中区域并滚到对应站点
            com.caltevan.client.car.handy.presenter.HandySitePresenter presenter = (com.caltevan.client.car.handy.presenter.HandySitePresenter) o.mPresenter;
            // Positions outside the sidebar list return before anything changes.
            if (position < 0 || position >= presenter.getSidebarItems().size()) return;
            // Each entry's flag is set to whether its index matches, so exactly one ends up
            // selected. Example: tapping 2 of 5 sets entries 0, 1, 3 and 4 to false and entry 2 to
            // true.
            for (int i = 0; i < presenter.getSidebarItems().size(); i++) presenter.getSidebarItems().get(i).setSelected(i == position);
            adapter.notifyDataSetChanged();
            ((com.caltevan.car.client.databinding.ActivityIntercityHandySiteBinding) o.mDataBinding).rvHandySite.scrollToPosition(position);
            return;
        }
    }
}
