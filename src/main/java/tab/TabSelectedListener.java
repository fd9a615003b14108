/*
 * Reacts to a TabLayout selection by the owner's type and ignores the index. For a
 * CharterLineTabScroll it records the selected position and, unless a one-shot flag is set,
 * smoothly scrolls its scroll view to the first or second child. For a CalendarHorizontal it moves
 * the view pager to the tab's position. Unselect and reselect do nothing.
 */
package tab;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TabSelectedListener implements com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
    private final int index;
    private final Object owner;

    public TabSelectedListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public TabSelectedListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onTabSelected(com.google.android.material.tabs.TabLayout.Tab tab) {
        if (owner instanceof com.caltevan.client.car.charter.widget.CharterLineTabScroll) {
            com.caltevan.client.car.charter.widget.CharterLineTabScroll o = (com.caltevan.client.car.charter.widget.CharterLineTabScroll) owner;
            // 点击标签：滚到对应内容（滚动引起的选中不再滚动）
            o.selectedTab = tab.getPosition();
            // When tabSelected is set, this one selection is skipped and the flag is cleared, so
            // the next tap scrolls again. selectedTab has already been recorded above.
            if (o.tabSelected) {
                o.tabSelected = false;
                return;
            }
            // Position 0 targets firstChild; any other position targets secondChild.
            android.view.View target = tab.getPosition() == 0 ? o.firstChild : o.secondChild;
            o.scrollView.smoothScrollTo(0, target.getTop());
            return;
        }
        if (owner instanceof com.caltevan.client.car.charter.widget.calendar.CalendarHorizontal) {
            com.caltevan.client.car.charter.widget.calendar.CalendarHorizontal o = (com.caltevan.client.car.charter.widget.calendar.CalendarHorizontal) owner;
            o.viewPager.setCurrentItem(tab.getPosition());
            return;
        }
    }

    @Override
    public void onTabUnselected(com.google.android.material.tabs.TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(com.google.android.material.tabs.TabLayout.Tab tab) {
    }
}
