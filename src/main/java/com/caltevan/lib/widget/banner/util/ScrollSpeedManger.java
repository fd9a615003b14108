/*
 * Makes a Banner's ViewPager2 animate page changes over a set duration. reflectLayoutManager swaps
 * the ViewPager2's inner RecyclerView layout manager for a ScrollSpeedManger. It then writes the
 * same instance into the private layout-manager fields of ViewPager2 and of its transformer and
 * scroll-event helpers, so all of them read one manager. smoothScrollToPosition builds a scroller
 * whose deceleration time is read from the banner on each call.
 */
package com.caltevan.lib.widget.banner.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.caltevan.lib.widget.banner.Banner;

import java.lang.reflect.Field;

public class ScrollSpeedManger extends LinearLayoutManager {
    private final Banner banner;

    /**
     * Static accessor that lets the anonymous scroller in smoothScrollToPosition reach the owning
     * banner.
     */
    public static Banner getBanner(ScrollSpeedManger scrollSpeedManger) {
        return scrollSpeedManger.banner;
    }

    public ScrollSpeedManger(Banner banner, LinearLayoutManager linearLayoutManager) {
        // Copies only the orientation of the manager being replaced; reverse layout is always
        // false.
        super(banner.getContext(), linearLayoutManager.getOrientation(), false);
        this.banner = banner;
    }

    public static void reflectLayoutManager(Banner banner) {
        // A scroll time under 100 leaves the default manager in place; for example, 50 returns
        // here and 100 proceeds.
        if (banner.getScrollTime() < 100) {
            return;
        }
        try {
            ViewGroup viewPager2 = banner.getViewPager2();
            // Relies on the RecyclerView being the ViewPager2's first child.
            RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            ScrollSpeedManger scrollSpeedManger = new ScrollSpeedManger(banner, (LinearLayoutManager) recyclerView.getLayoutManager());
            recyclerView.setLayoutManager(scrollSpeedManger);
            // ViewPager2 and its helpers keep their own references to the layout manager; replace them too
            Field layoutManagerField = ViewPager2.class.getDeclaredField("mLayoutManager");
            layoutManagerField.setAccessible(true);
            layoutManagerField.set(viewPager2, scrollSpeedManger);
            Field pageTransformerAdapterField = ViewPager2.class.getDeclaredField("mPageTransformerAdapter");
            pageTransformerAdapterField.setAccessible(true);
            Object pageTransformerAdapter = pageTransformerAdapterField.get(viewPager2);
            // Each helper is patched only when it is present, so a null helper is skipped rather
            // than failing.
            if (pageTransformerAdapter != null) {
                Field transformerLayoutManagerField = pageTransformerAdapter.getClass().getDeclaredField("mLayoutManager");
                transformerLayoutManagerField.setAccessible(true);
                transformerLayoutManagerField.set(pageTransformerAdapter, scrollSpeedManger);
            }
            Field scrollEventAdapterField = ViewPager2.class.getDeclaredField("mScrollEventAdapter");
            scrollEventAdapterField.setAccessible(true);
            Object scrollEventAdapter = scrollEventAdapterField.get(viewPager2);
            if (scrollEventAdapter != null) {
                Field scrollLayoutManagerField = scrollEventAdapter.getClass().getDeclaredField("mLayoutManager");
                scrollLayoutManagerField.setAccessible(true);
                scrollLayoutManagerField.set(scrollEventAdapter, scrollSpeedManger);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateTimeForDeceleration(int dx) {
                // Ignores the distance dx, so a scroll time of 800 makes the deceleration phase
                // last 800 ms whether the move is one page or several.
                return ScrollSpeedManger.getBanner(ScrollSpeedManger.this).getScrollTime();
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
