/*
 * Keeps BusCalendarBar's stored position and its ViewPager page in step with the date tab the user
 * picks; unselect and reselect events are ignored.
 */
package listener;

import com.caltevan.ticket.expand.bus.widget.calendar.BusCalendarBar;
import com.google.android.material.tabs.TabLayout;

/**
 * BusCalendarBar's date tabs: a selected tab becomes the selected date and shows its page.
 */
public final class BusTabSelectListener implements TabLayout.OnTabSelectedListener {

    private final BusCalendarBar owner;

    public BusTabSelectListener(BusCalendarBar owner) {
        this.owner = owner;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab index is used both as the stored position and as the page number, so tab i must
        // match page i.
        owner.position = tab.getPosition();
        owner.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
