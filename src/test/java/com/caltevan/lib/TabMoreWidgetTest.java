package com.caltevan.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.caltevan.app.main.MainActivity;
import com.caltevan.lib.util.LocalCache;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.StandInServer;

/**
 * The home screen's business tabs: the tab the user taps takes the selected look (indicator shown) and
 * the one left takes the plain look.
 */
@RunWith(RobolectricTestRunner.class)
public class TabMoreWidgetTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View indicator(TabLayout tabs, int position) {
        return tabs.getTabAt(position).getCustomView().findViewById(R.id.tab_lib_more_indicator);
    }

    @Test
    public void tappedHomeTabShowsAsSelected() throws Exception {
        LocalCache.writeSimpleString(RuntimeEnvironment.getApplication(), "splashSecretPopup", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        waitFor(() -> main.mainFragment != null && main.mainFragment.tabFragments.size() > 1);
        TabLayout tabs = main.mainFragment.mDataBinding.mainTicketTab.findViewById(R.id.tab_widget_layout);
        waitFor(() -> tabs.getTabCount() > 1 && tabs.getTabAt(1).getCustomView() != null);
        assertEquals(View.VISIBLE, indicator(tabs, 0).getVisibility());

        tabs.getTabAt(1).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tabs.getTabAt(1).isSelected());
        assertEquals(View.VISIBLE, indicator(tabs, 1).getVisibility());
        assertEquals(View.INVISIBLE, indicator(tabs, 0).getVisibility());
    }
}
