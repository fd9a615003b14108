/*
 * Hosts a MostViewPager in a Robolectric activity with three fragment pages, each a bare View
 * whose minimum height comes from its arguments. The pager is moved 1, 2, 1 so that fragments are
 * destroyed and recreated, and the child order changes. After reSetType(1) and a bounded measure,
 * the expected height is the height of page 1 only. This can tell apart measuring by adapter
 * position from measuring the child at that index.
 */
package com.caltevan.lib.layout;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.caltevan.lib.adapter.MyPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * MostViewPager as TabWidget's auto-height pager: after reSetType the pager takes the height of
 * the page at that position.
 */
@RunWith(RobolectricTestRunner.class)
public class MostViewPagerTest {

    /** A page as high as its "height" argument. */
    public static class Page extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = new View(inflater.getContext());
            // A plain View measured with wrap-content reports its minimum height, so each page
            // measures as tall as its argument.
            view.setMinimumHeight(requireArguments().getInt("height"));
            return view;
        }
    }

    /**
     * The height travels in arguments because a fragment that the manager recreates comes back
     * through its no-arg constructor with only its arguments.
     */
    private static Page page(int height) {
        Page page = new Page();
        Bundle args = new Bundle();
        args.putInt("height", height);
        page.setArguments(args);
        return page;
    }

    @Test
    public void reSetTypeMeasuresThePageAtThatPositionAfterPagesWereRecreated() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MostViewPager pager = new MostViewPager(activity);
        pager.setId(View.generateViewId());
        // The 480 width matches the EXACTLY width spec used in the later measure.
        activity.setContentView(pager, new FrameLayout.LayoutParams(480, ViewGroup.LayoutParams.WRAP_CONTENT));
        List<Fragment> pages = new ArrayList<>();
        pages.add(page(100));
        pages.add(page(200));
        pages.add(page(300));
        pager.setAdapter(new MyPagerAdapter(activity.getSupportFragmentManager(), 3, pages));
        // Runs the posted fragment transactions so the pages are attached before the pager moves.
        ShadowLooper.idleMainLooper();
        // Going to the last page drops the first one; coming back adds it again after the others.
        for (int position : new int[] {1, 2, 1}) {
            // Passing false skips the scroll animation, so each move settles on the next idle.
            pager.setCurrentItem(position, false);
            ShadowLooper.idleMainLooper();
        }
        pager.reSetType(1);
        // The 1000-pixel AT_MOST limit is above every page height, so the result is the page's own
        // height, never a clipped one.
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));

        // 200 comes from page(200), the page at position 1; 100 or 300 would mean a different page
        // was measured.
        assertEquals(200, pager.getMeasuredHeight());
    }
}
