package scroll;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class GridItemClickListener implements androidx.core.widget.NestedScrollView.OnScrollChangeListener {
    private final int index;
    private final Object owner;
    private final Object a1;

    public GridItemClickListener(int index, Object owner, Object a1) {
        this.index = index;
        this.owner = owner;
        this.a1 = a1;
    }

    public GridItemClickListener(Object owner, Object a1) {
        this(-1, owner, a1);
    }

    @Override
    public void onScrollChange(androidx.core.widget.NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (owner instanceof com.caltevan.client.car.charter.widget.CharterLineTabScroll) {
            com.caltevan.client.car.charter.widget.CharterLineTabScroll o = (com.caltevan.client.car.charter.widget.CharterLineTabScroll) owner;
            // 滚动时让标签跟随当前可见的内容
            com.google.android.material.tabs.TabLayout tabLayout = (com.google.android.material.tabs.TabLayout) a1;
            int index = scrollY >= o.secondChild.getTop() ? 1 : 0;
            if (index != tabLayout.getSelectedTabPosition() && tabLayout.getTabAt(index) != null) {
                o.tabSelected = true;
                tabLayout.getTabAt(index).select();
            }
            return;
        }
    }
}
