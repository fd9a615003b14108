package com.caltevan.lib.widget.banner;

import android.content.Context;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A paged banner over a ViewPager2 that turns to the next page every loop time once started, and
 * reports taps on a page. T is the item type; the adapter gives the items for taps when it
 * implements {@link DataProvider}.
 */
public class Banner<T, BA extends RecyclerView.Adapter> extends FrameLayout {

    /** Told the item of a tapped page. */
    public interface OnBannerListener<T> {
        void onBannerClick(T data);
    }

    /** An adapter that can give the item shown at a position. */
    public interface DataProvider<T> {
        T getData(int position);
    }

    private static final long DEFAULT_LOOP_TIME = 3000L;
    private static final int DEFAULT_SCROLL_TIME = 600;

    private final ViewPager2 viewPager2;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final GestureDetector gestureDetector;
    private BA adapter;
    private OnBannerListener<T> bannerListener;
    private long loopTime = DEFAULT_LOOP_TIME;
    private boolean running;

    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            if (!running || adapter == null) return;
            int count = adapter.getItemCount();
            if (count > 1) {
                viewPager2.setCurrentItem((viewPager2.getCurrentItem() + 1) % count, true);
            }
            handler.postDelayed(this, loopTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager2 = new ViewPager2(context);
        addView(viewPager2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                performBannerClick();
                return false;
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void performBannerClick() {
        if (bannerListener == null || adapter == null) return;
        int position = viewPager2.getCurrentItem();
        T data = adapter instanceof DataProvider ? ((DataProvider<T>) adapter).getData(position) : null;
        bannerListener.onBannerClick(data);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(loopTask);
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            if (running) {
                handler.postDelayed(loopTask, loopTime);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public Banner<T, BA> setAdapter(BA adapter) {
        this.adapter = adapter;
        viewPager2.setAdapter(adapter);
        return this;
    }

    public BA getAdapter() {
        return adapter;
    }

    /** This banner draws no page indicator; the call is kept for its callers. */
    public Banner<T, BA> removeIndicator() {
        return this;
    }

    public Banner<T, BA> setLoopTime(long loopTime) {
        this.loopTime = loopTime;
        return this;
    }

    public Banner<T, BA> setOnBannerListener(OnBannerListener<T> listener) {
        this.bannerListener = listener;
        return this;
    }

    /** Clips the banner to rounded corners of the given radius (px). */
    public Banner<T, BA> setBannerRound(float radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
        return this;
    }

    /** Starts turning the pages. */
    public Banner<T, BA> start() {
        running = true;
        handler.removeCallbacks(loopTask);
        handler.postDelayed(loopTask, loopTime);
        return this;
    }

    public Banner<T, BA> stop() {
        running = false;
        handler.removeCallbacks(loopTask);
        return this;
    }

    public ViewPager2 getViewPager2() {
        return viewPager2;
    }

    /** The duration of a page turn in ms. */
    public int getScrollTime() {
        return DEFAULT_SCROLL_TIME;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(loopTask);
    }
}
