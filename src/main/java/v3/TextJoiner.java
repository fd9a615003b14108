/*
 * Draws one dot per pager page and moves the highlight as pages change. The constructor fills the
 * given layout with count plain views, each a 6dp square with 3dp side margins, and highlights the
 * first. Once the caller registers this object as the pager's page-change listener, onPageSelected
 * repaints the dots so only the selected one is white. select paints as many dots as the layout
 * has children, not count.
 */
package v3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Dot indicator of a pager: one dot per page in the given layout, the selected one white.
 */
public final class TextJoiner implements ViewPager.OnPageChangeListener {

    private final LinearLayout dotLayout;

    public TextJoiner(Context context, LinearLayout dotLayout, int count) {
        this.dotLayout = dotLayout;
        // Old children are removed first, so building a second indicator on the same layout
        // replaces its dots instead of adding to them.
        dotLayout.removeAllViews();
        int size = dp(context, 6);
        int margin = dp(context, 3);
        for (int i = 0; i < count; i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            dot.setLayoutParams(params);
            dotLayout.addView(dot);
        }
        select(0);
    }

    private void select(int position) {
        for (int i = 0; i < dotLayout.getChildCount(); i++) {
            // Each call gives every dot a fresh oval drawable; a position outside 0 to
            // childCount-1 leaves all dots in the half-transparent white.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == position ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            dotLayout.getChildAt(i).setBackground(drawable);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        select(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private static int dp(Context context, int value) {
        // applyDimension returns a float that the cast truncates: 6dp at density 2.75 is 16.5, so
        // 16px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
