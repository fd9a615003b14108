/*
 * Keeps the tabs of a CharterLineTabScroll in step with scrolling: when the scroll offset reaches
 * the top of the owner's second child the second tab is selected, before that the first. The tab
 * layout comes in at construction, and the owner's runtime type picks the case.
 */
package scroll;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class GridItemClickListener implements androidx.core.widget.NestedScrollView.OnScrollChangeListener {
    private final int index;
    private final Object owner;
    private final Object tabLayout;

    public GridItemClickListener(int index, Object owner, Object tabLayout) {
        this.index = index;
        this.owner = owner;
        this.tabLayout = tabLayout;
    }

    public GridItemClickListener(Object owner, Object tabLayout) {
        this(-1, owner, tabLayout);
    }

    @Override
    public void onScrollChange(androidx.core.widget.NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (owner instanceof com.caltevan.client.car.charter.widget.CharterLineTabScroll) {
            com.caltevan.client.car.charter.widget.CharterLineTabScroll o = (com.caltevan.client.car.charter.widget.CharterLineTabScroll) owner;
            // 滚动时让标签跟随当前可见的内容
            com.google.android.material.tabs.TabLayout tabLayout = (com.google.android.material.tabs.TabLayout) this.tabLayout;
            // Example: with the second child's top at 800, a scrollY of 799 gives tab 0 and 800
            // gives tab 1.
            int index = scrollY >= o.secondChild.getTop() ? 1 : 0;
            // Selecting only when the target differs from the current tab avoids reselecting on
            // every scrolled pixel; the null check covers a layout with fewer than two tabs.
            if (index != tabLayout.getSelectedTabPosition() && tabLayout.getTabAt(index) != null) {
                // Set before select() so it already reads true while TabLayout's selection
                // listeners run inside that call.
                o.tabSelected = true;
                tabLayout.getTabAt(index).select();
            }
            return;
        }
    }
}
