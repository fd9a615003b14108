/*
 * Draws an image-based tab indicator that follows a ViewPager across the tabs of a TabLayout. The
 * layout holds one ImageView that is sized to the first tab and moved by scrolling this layout's
 * own content with scrollTo, not by moving the child. setupWithTabLayout must run before any
 * scroll update, because until it has counted the tabs every position is rejected. The nested
 * page-change listener feeds page scroll offsets into the scroll math and swaps the indicator
 * drawable when a page is selected.
 */
package com.caltevan.lib.widget.slider;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.caltevan.lib.R;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public class SliderLayout extends LinearLayout {

    private ImageView mSlider;
    private Drawable mSliderImage;
    private Drawable mDefaultSliderImage;
    /**
     * Weak, so this view does not keep the TabLayout alive; once it is cleared, sizing stops and
     * calculateScrollForTab returns 0.
     */
    private WeakReference<TabLayout> mTabLayoutRef;
    //不能高亮的tab
    public static int unClickTabId=-1;

    /**
     * These static accessors give the nested listener access to a given layout's slider view and
     * image.
     */
    public static ImageView getSlider(SliderLayout layout) {
        return layout.mSlider;
    }

    public static Drawable getSliderImage(SliderLayout layout) {
        return layout.mSliderImage;
    }

    /**
     * Only stores the drawable; the ImageView shows it once onPageSelected passes it to
     * setImageDrawable.
     */
    public static void setSliderImage(SliderLayout layout, Drawable drawable) {
        layout.mSliderImage = drawable;
    }

    public static void applyScrollPosition(SliderLayout layout, int position, float positionOffset) {
        layout.setScrollPosition(position, positionOffset);
    }

    public SliderLayout(android.content.Context context) {
        this(context, null);
    }

    public SliderLayout(android.content.Context context, android.util.AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderLayout(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SliderLayout);

        // The slider_pic attribute picks the indicator image, and the tab_checked drawable is the
        // fallback when it is absent.
        mSliderImage = a.getDrawable(R.styleable.SliderLayout_slider_pic);
        if (mSliderImage == null) {
            mSliderImage = context.getResources().getDrawable(R.drawable.tab_checked);
        }

        a.recycle();
        // Kept so that onPageSelected can return to this image after another one has been set.
        mDefaultSliderImage = mSliderImage;

        init(context);
    }

    /**
     * Number of tab views found at the last reset; it stays 0 until a TabLayout is linked, so
     * setScrollPosition ignores every position until then.
     */
    private int totalNum = 0;

    /**
     * Set by resetSlider(int) so that the next onLayout pass sizes the slider once more.
     */
    boolean isSlider = false;//是否重置滑块

    public void init(android.content.Context context) {
        mSlider = new ImageView(context);
        mSlider.setImageDrawable(mSliderImage);
        mSlider.setScaleType(ImageView.ScaleType.FIT_XY);

        // The slider fills the layout until resetSlider narrows it to one tab's width.
        SliderLayout.LayoutParams lp = new SliderLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(mSlider, lp);
    }

    /**
     * Returns a scrollTo x that places the slider between the left edge of tab position and the
     * next tab. For example, with 200px tabs, position 1 and offset 0.5: base 200, shift
     * (200+200)*0.5*0.5 = 100, result -300, so the slider draws at x 300.
     */
    private int calculateScrollForTab(int position, float positionOffset) {
        View selectedTitle = null;
        TabLayout tabLayout = mTabLayoutRef.get();
        if (tabLayout == null) return 0;
        // The TabLayout's first child is the strip that holds one view per tab.
        final ViewGroup tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        if (tabStrip == null) return 0;

        selectedTitle = tabStrip.getChildAt(position);
        // On the last tab there is no next view, so nextWidth stays 0 and the offset moves the
        // slider only by half the last tab's width.
        View nextTitle = ((position + 1) < tabStrip.getChildCount()) ? tabStrip.getChildAt(position + 1) : null;
        int selectedWidth = 0;
        int nextWidth = 0;

        if (selectedTitle != null) {
            selectedWidth = selectedTitle.getWidth();
        }

        if (nextTitle != null) {
            nextWidth = nextTitle.getWidth();
        }

        int scrollBase = 0;
        if (selectedTitle != null) {
            scrollBase = selectedTitle.getLeft();
        }

        int scrollBy = (int) ((selectedWidth + nextWidth) * 0.5f * positionOffset);
        // Negated because scrolling content to a negative x draws it further right.
        int scrollPosition = -(scrollBase + scrollBy);

        // In scrollable mode the strip itself may be scrolled, so adding its scrollX keeps the
        // slider over the visible tab.
        return tabLayout.getTabMode() == TabLayout.MODE_SCROLLABLE ? scrollPosition + tabLayout.getScrollX() : scrollPosition;
    }

    private void resetHorizontalSlider() {
        if (mTabLayoutRef == null) return;

        TabLayout tabLayout = mTabLayoutRef.get();
        if (tabLayout == null) return;

        final ViewGroup tabStrip = (LinearLayout) tabLayout.getChildAt(0);

        // The tab count set here is the range that setScrollPosition checks against.
        totalNum = tabStrip.getChildCount();
        if (totalNum > 0) {
            // The slider takes the first tab's measured width, which is 0 if the strip has not
            // been measured yet.
            int childWidth = tabStrip.getChildAt(0).getMeasuredWidth();
            resetSlider(childWidth);
        }
    }

    private void resetSlider(int width) {
        SliderLayout.LayoutParams lp = (SliderLayout.LayoutParams) mSlider.getLayoutParams();
        lp.width = width;
        // getHeight is 0 before this layout has been laid out, which is one reason the onLayout
        // pass repeats the sizing.
        lp.height = getHeight();
        lp.gravity = Gravity.CENTER_VERTICAL;
        mSlider.setLayoutParams(lp);
        isSlider = true;
    }

    private void setScrollPosition(int position, float positionOffset) {

        // Rejects updates whose rounded page falls outside the tabs; with 3 tabs, position 2 and
        // offset 0.6 round to 3 and are dropped.
        int scrollPos = Math.round(position + positionOffset);
        if (scrollPos < 0 || scrollPos >= totalNum) {
            return;
        }

        scrollTo(calculateScrollForTab(position, positionOffset), 0);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // resetSlider() sets isSlider back to true through resetSlider(int), so clearing it
        // afterwards limits this to one resize per layout pass.
        if (isSlider) {
            resetSlider();
            isSlider = false;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void resetSlider() {
        // In vertical orientation nothing is resized.
        if (getOrientation() == HORIZONTAL) {
            resetHorizontalSlider();
        }
    }

    public void setupWithTabLayout(TabLayout tabLayout) {
        // The slider is sized right away, and the flag this sets repeats the sizing in the next
        // layout pass.
        mTabLayoutRef = new WeakReference<>(tabLayout);

        resetHorizontalSlider();
    }

    //设置不能点击的tab
    public void setUnClickTab(int tabUnClickableId){
        unClickTabId=tabUnClickableId;
    }

    public static class SliderOnPageChangeListener implements ViewPager.OnPageChangeListener {

        private final WeakReference<SliderLayout> mSliderLayoutRef;

        public SliderOnPageChangeListener(TabLayout tabs, SliderLayout slider) {
            mSliderLayoutRef = new WeakReference<>(slider);
            slider.setupWithTabLayout(tabs);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // unClickTabId is static, so a value set through any SliderLayout blocks slider
            // movement for that page position in every instance; the default -1 matches no page.
            if(position==unClickTabId){
                return;
            }
            SliderLayout slider = mSliderLayoutRef.get();
            if (slider != null) {
                applyScrollPosition(slider, position, positionOffset);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            SliderLayout slider = mSliderLayoutRef.get();
            // Pages 0 and 1 restore the drawable the layout was created with. Other pages keep the
            // image that was last set.
            if (position < 2) {
                slider.setSliderImage(slider, slider.mDefaultSliderImage);
            }
            // Shows whichever image is stored now, the default or the last one set.
            SliderLayout.getSlider(slider).setImageDrawable(SliderLayout.getSliderImage(slider));
        }
    }
}
