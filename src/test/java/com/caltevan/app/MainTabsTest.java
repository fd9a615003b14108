package com.caltevan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.caltevan.app.main.MainActivity;
import com.caltevan.lib.util.LocalCache;
import com.zh.carbyticket.databinding.ActivityTicketMainBinding;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import home.MainFragment;
import home.OwnFragment;
import stub.server.StandInServer;

/**
 * The main screen fills its bottom navigation from the stand-in's home config; tapping "我的" shows the own
 * tab and tapping "首页" brings the home tab back.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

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

    private static void tap(RecyclerView recycler, int position) {
        View item = recycler.getLayoutManager().findViewByPosition(position);
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bottomNavigationSwitchesBetweenHomeAndOwn() throws Exception {
        LocalCache.writeSimpleString(RuntimeEnvironment.getApplication(), "splashSecretPopup", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ActivityTicketMainBinding binding = (ActivityTicketMainBinding) main.mDataBinding;
        waitFor(() -> binding.mainBottomView.getItems().size() == 3);
        assertEquals("首页", binding.mainBottomView.getItems().get(0).getTitle());
        assertEquals("我的", binding.mainBottomView.getItems().get(2).getTitle());
        assertEquals(2, main.pageList.size());

        RecyclerView recycler = binding.mainBottomView.getBinding().mainBottomRecycler;
        tap(recycler, 2);
        assertEquals(1, binding.mainViewpager.getCurrentItem());
        assertTrue(binding.mainBottomView.getItems().get(2).isSelected());
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof OwnFragment));

        tap(recycler, 0);
        assertEquals(0, binding.mainViewpager.getCurrentItem());
        assertTrue(binding.mainBottomView.getItems().get(0).isSelected());
        assertTrue(main.mainFragment instanceof MainFragment);
    }
}
