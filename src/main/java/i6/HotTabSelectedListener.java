/*
 * Forwards each newly selected tab's position to BusHotView.showViewPage, so the view switches its
 * page. Unselect and reselect events are ignored, so tapping the current tab changes nothing.
 */
package i6;

import com.caltevan.ticket.expand.bus.widget.BusHotView;
import com.google.android.material.tabs.TabLayout;

/**
 * BusHotView's tabs: tab 0 shows the nearby stations, tab 1 the hot lines.
 */
public final class HotTabSelectedListener implements TabLayout.OnTabSelectedListener {

    private final BusHotView view;

    public HotTabSelectedListener(BusHotView view) {
        this.view = view;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        view.showViewPage(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
