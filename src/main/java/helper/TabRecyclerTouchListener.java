/*
 * Item-click listener for a recycler of address category tabs: when its owner is a ChoiceAddress,
 * a click on a row selects that tab through choiceTab.
 */
package helper;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TabRecyclerTouchListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
    private final int index;
    private final Object owner;

    public TabRecyclerTouchListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public TabRecyclerTouchListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
        // Clicks for other owner types fall through and are ignored; for ChoiceAddress, positions
        // outside tabs are dropped before choiceTab runs.
        if (owner instanceof com.caltevan.client.car.netcity.widget.ChoiceAddress) {
            com.caltevan.client.car.netcity.widget.ChoiceAddress o = (com.caltevan.client.car.netcity.widget.ChoiceAddress) owner;
            // 切换地址分类标签
            if (position < 0 || position >= o.tabs.size()) return;
            o.choiceTab(position);
            return;
        }
    }
}
