/*
 * Serves a fixed list of prepared month views to a ViewPager, and each view is itself the page's
 * key object.
 */
package calendar;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Month pages of the horizontal calendar: one prepared view per page.
 */
public final class CalendarPagerAdapter extends PagerAdapter {

    private final List<? extends View> views;

    public CalendarPagerAdapter(List<? extends View> views) {
        // A null list becomes an empty one, so getCount returns 0.
        this.views = views == null ? new ArrayList<View>() : views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page key is the view itself, so identity comparison is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // A view still attached to an earlier parent is detached first, because addView throws
        // when the view already has a parent.
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only removes the view from the container, and it stays in the list for the next time its
        // page is shown.
        container.removeView((View) object);
    }
}
