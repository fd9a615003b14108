/*
 * Tab indicator strip: a LinearLayout holding one ImageView that gets the first tab's width and is
 * slid with scrollTo as a ViewPager scrolls. SliderOnPageChangeListener links the two: its
 * constructor binds the TabLayout, and each onPageScrolled moves the indicator under the tab being
 * scrolled to. Both the TabLayout and this layout are held through WeakReferences and skipped once
 * they are gone.
 */
package com.caltevan.ticket.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.util.Dip;

import java.lang.ref.WeakReference;

public class SliderLayout extends LinearLayout {

    public static final String TAG = SliderLayout.class.getName();

    private ImageView indicator;
    private Drawable indicatorDrawable;

    private int tabCount = 0;
    /**
     * Set by applyIndicatorWidth and cleared in onLayout, so each sync is followed by one more
     * sync on the next layout, when tab widths have been measured.
     */
    boolean pendingIndicatorUpdate = false;
    private Context context;

    private WeakReference<TabLayout> tabLayoutRef;

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SliderLayout);
        // The first attribute of the styleable; the mipmap below is used when it is not set.
        this.indicatorDrawable = a.getDrawable(0);
        if (indicatorDrawable == null) {
            this.indicatorDrawable = context.getResources().getDrawable(R.mipmap.main_btn_tab);
        }

        a.recycle();

        initIndicator(context);
    }

    private void initIndicator(Context context) {
        this.indicator = new ImageView(context);
        indicator.setImageDrawable(indicatorDrawable);
        indicator.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(indicator, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if(pendingIndicatorUpdate) {
            // updateIndicator sets the flag again through applyIndicatorWidth, so it is cleared
            // afterwards to avoid a resync on every layout.
            updateIndicator();
            pendingIndicatorUpdate = false;
        }
    }

    /**
     * Update the indicator width from the tabs of the TabLayout
     */
    private void updateIndicator() {

        if (getOrientation() == HORIZONTAL) {
            syncWithTabLayout();
        }

    }

    private void syncWithTabLayout() {
        if (tabLayoutRef == null) {
            return;
        }
        TabLayout tabs = tabLayoutRef.get();

        if (tabs == null) {
            return;
        }

        // The TabLayout's first child is cast to the LinearLayout holding the tab views. tabCount
        // is cached to bound scrollToTab, and the first tab's measured width is 0 until it has
        // been measured.
        LinearLayout linearLayout = (LinearLayout) tabs.getChildAt(0);
        tabCount = linearLayout.getChildCount();
        if(tabCount > 0) {
            View titleView = linearLayout.getChildAt(0);
            int width = titleView.getMeasuredWidth();
            applyIndicatorWidth(width);
        }

    }

    private void applyIndicatorWidth(int width) {
        LayoutParams indicatorParams = (LayoutParams) indicator.getLayoutParams();
        indicatorParams.width = width;
        // Height follows this layout, and the 13 dp side padding insets the FIT_XY drawable within
        // that width.
        indicatorParams.height = getHeight();
        indicatorParams.gravity = Gravity.CENTER_VERTICAL;
        int res = Dip.dip2px(context, 13f);
        indicator.setPadding(res,0,res,0);
        indicator.setLayoutParams(indicatorParams);
        pendingIndicatorUpdate = true;
    }

    public void setupWithTabLayout(TabLayout tabLayout) {
        this.tabLayoutRef = new WeakReference<>(tabLayout);
        syncWithTabLayout();
    }


    public static class SliderOnPageChangeListener implements ViewPager.OnPageChangeListener {

        private final WeakReference<SliderLayout> layoutRef;

        public SliderOnPageChangeListener(TabLayout tabLayout, SliderLayout sliderLayout) {
            this.layoutRef = new WeakReference<>(sliderLayout);
            sliderLayout.setupWithTabLayout(tabLayout);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            SliderLayout sliderLayout = layoutRef.get();
            if (sliderLayout != null) {
                sliderLayout.scrollToTab(position, positionOffset);
            }
        }

        @Override
        public void onPageSelected(int position) {

        }
    }

    private void scrollToTab(int position, float positionOffset){

        // Example: position 2 with offset 0.6 rounds to 3. Until a sync has set tabCount, every
        // call returns here without scrolling.
        int roundedPosition = Math.round(position + positionOffset);

        if (roundedPosition < 0 || roundedPosition >= tabCount) {
            return;
        }

        float scrollX = computeScrollX(position, positionOffset);
        // Content scrolls opposite to scrollX, so the negative result moves the indicator to the
        // right.
        scrollTo((int)scrollX, 0);
    }



    private int computeScrollX(int position, float positionOffset) {

        TabLayout tabLayout = tabLayoutRef.get();
        if(tabLayout == null) {
            return 0;
        }

        LinearLayout linearLayout = (LinearLayout)tabLayout.getChildAt(0);

        if(linearLayout == null) {
            return 0;
        }

        View selectedTitle = linearLayout.getChildAt(position);
        View nextTitle = position + 1 < linearLayout.getChildCount() ? linearLayout.getChildAt(position + 1):null;

        int selectedWidth = selectedTitle != null ?selectedTitle.getWidth():0;
        int nextWidth = nextTitle != null? nextTitle.getWidth() : 0;

        int leftMargin = selectedTitle != null? selectedTitle.getLeft(): 0;
        // Example: left 200, widths 100 and 120, offset 0.5 give -(200 + 220 * 0.5 * 0.5) = -255,
        // placing the indicator 255 px right.
        leftMargin = -(leftMargin + (int)((selectedWidth + nextWidth) * positionOffset * 0.5f));

        if(tabLayout.getTabMode() == TabLayout.MODE_SCROLLABLE){
            // In scrollable mode the TabLayout's own scroll is added. Example: -255 with the tabs
            // scrolled 50 px gives -205, matching the tab's place on screen.
            leftMargin = tabLayout.getScrollX() + leftMargin;
        }
        return leftMargin;
    }



}
