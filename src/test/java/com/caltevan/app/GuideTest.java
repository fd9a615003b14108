/*
 * Builds the guide screen, jumps its pager straight to the last page without animation, and idles
 * the main looper so the page-change handling can show the button. The click's result is read back
 * from the shadow activity as the next started intent.
 */
package com.caltevan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.caltevan.app.main.MainActivity;
import com.caltevan.app.main.NavigationActivity;
import com.zh.carbyticket.databinding.ActivityNavigationBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The guide: "立即体验" shows on the last page only and leads to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Test
    public void lastPageNextOpensMain() {
        NavigationActivity guide = Robolectric.buildActivity(NavigationActivity.class).setup().visible().get();
        ActivityNavigationBinding binding = (ActivityNavigationBinding) guide.mDataBinding;
        // On the first page the button starts out GONE, which is the "last page only" half of the
        // check.
        assertEquals(View.GONE, binding.navigationNext.getVisibility());
        binding.navigationPager.setCurrentItem(guide.pageViews.size() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, binding.navigationNext.getVisibility());

        binding.navigationNext.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(guide).getNextStartedActivity();
        // getNextStartedActivity gives null if nothing was started, and this assertion reports
        // that before the class-name check is reached.
        assertNotNull("started activity", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
