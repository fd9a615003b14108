/*
 * A ListView that adds pull-to-refresh above the first row and pull- or tap-to-load-more below the
 * last. During a drag, onTouchEvent grows the header's visible height or the footer's bottom
 * margin by the finger movement divided by 1.8. On release it decides whether to start a refresh
 * or a load, then animates the header or footer back with one shared Scroller that computeScroll
 * applies frame by frame; scrollTarget records which of the two the running animation belongs to.
 * Requests reach the caller through IXListViewListener, and the caller ends them with stopRefresh
 * or stopLoadMore.
 */
package com.caltevan.ticket.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;

import com.caltevan.gz.ticket.R;

public class RefreshListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * -1 means there is no reference point yet; it is reset on every release so the next gesture
     * starts from its own first event.
     */
    private float lastY = -1;
	private Scroller scroller;
    private AbsListView.OnScrollListener scrollListener;
	private IXListViewListener listener;
    private boolean pullRefreshEnabled = true;
    private boolean pullLoadEnabled;
    private boolean loadingMore;

    private RefreshListViewHeader header;
    private LinearLayout headerContent;
    /**
     * Measured once after the first layout and 0 until then, so before that any visible header
     * height counts as pulled far enough.
     */
    private int headerContentHeight;

    private RefreshListViewFooter footer;
	/**
	 * Copied from onScroll and compared with getLastVisiblePosition to tell whether the last row
	 * is on screen.
	 */
	private int totalItemCount;

    private boolean refreshing = false;
    private boolean footerAdded = false;

    /**
     * Last header height requested by a drag or an animation frame; the release logic reads it to
     * decide on a refresh. It can go negative, because the header clamps only its own height.
     */
    private int moveY = 0;

	/**
	 * 0 routes scroller values to the header's height, 1 to the footer's bottom margin.
	 */
	private int scrollTarget;

    public RefreshListView(Context context) {
        super(context);
        init(context);
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The flag keeps repeated setAdapter calls from adding the footer a second time.
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footer);
        }
        super.setAdapter(adapter);
    }

    public void setPullRefreshEnable(boolean pullRefreshEnable) {
        this.pullRefreshEnabled = pullRefreshEnable;
        if (!pullRefreshEnabled) {
            // Only the header's content is hidden; drags still resize the header, but with the
            // flag off it no longer changes state or starts a refresh.
            headerContent.setVisibility(INVISIBLE);
        } else {
            headerContent.setVisibility(VISIBLE);
        }
    }

    public void setPullLoadEnable(boolean pullLoadEnable) {
        this.pullLoadEnabled = pullLoadEnable;
        if (!pullLoadEnabled) {
            footer.hide();
            footer.setOnClickListener(null);
        } else {
            // Enabling clears any load in progress and puts the footer in state 0, and a tap on
            // the footer now starts a load just as a pull does.
            loadingMore = false;
            footer.show();
            footer.setState(0);
            footer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLoadMore();
                }
            });
        }
    }

    public void stopRefresh() {
        // Clearing refreshing first means resetHeader takes its default target and animates the
        // header back to 0.
        if (refreshing) {
            refreshing = false;
            resetHeader();
        }
    }

    public void stopLoadMore() {
        if (loadingMore) {
            loadingMore = false;
            footer.setState(0);
        }
    }

    private void init(Context context) {
        scroller = new Scroller(context, new DecelerateInterpolator());
        // Registers through super because the override below only stores the caller's listener;
        // this view stays the real listener and forwards each event.
        super.setOnScrollListener(this);
        header = new RefreshListViewHeader(context);
        headerContent = (LinearLayout) header.findViewById(R.id.refresh_header_layout);
        addHeaderView(header);
        footer = new RefreshListViewFooter(context);
        // The content height is only known after layout; the listener removes itself so the value
        // is captured once.
        header.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                headerContentHeight = headerContent.getHeight();
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    private void notifyXScrolling() {
        if (scrollListener instanceof OnXScrollListener) {
            ((OnXScrollListener) scrollListener).onXScrolling(this);
        }
    }

    private void updateHeaderHeight(float delta) {
    	// Example: header at 100 px and delta -150 gives -50; the header clamps to 0 but moveY
    	// keeps -50.
    	int height = (int) delta + header.getVisibleHeight();
    	moveY = height;
        header.setVisibleHeight(height);
        if (pullRefreshEnabled && !refreshing) {
            if (header.getVisibleHeight() > headerContentHeight) {
                header.setState(RefreshListViewHeader.STATE_READY);
            } else {
                header.setState(RefreshListViewHeader.STATE_NORMAL);
            }
        }
        // Keeps the list pinned to its top while the header grows.
        setSelection(0); // scroll to top each time
    }

    private void resetHeader() {
        // Example: refreshing, header at 250 and content at 180 animates from 250 by -70 to 180
        // over 300 ms; when not refreshing it animates to 0.
        int height = header.getVisibleHeight();
        if (height == 0 && headerContentHeight == 0) // not visible.
            return;
        if (refreshing && height <= headerContentHeight) // refreshing and header not pulled beyond its content, keep it.
            return;
        
        
        int target = 0; // default: scroll back to dismiss header.
        if (refreshing && height > headerContentHeight) {
            target = headerContentHeight;
        }
        // Must be set before startScroll so computeScroll feeds the values to the header rather
        // than the footer.
        scrollTarget = 0;
        scroller.startScroll(0, height, 0, target - height, 300);
        invalidate();
    }

    private void updateFooterHeight(float delta) {
        // The footer's bottom margin grows with upward drags; the state only changes while loading
        // is enabled and no load is running.
        int height = footer.getBottomMargin() + (int) delta;
        if (pullLoadEnabled && !loadingMore) {
            if (height > 50) { // exceed enough distance, ready for loading more.
                footer.setState(1);
            } else {
                footer.setState(0);
            }
        }
        footer.setBottomMargin(height);
    }

    private void resetFooter() {
        int bottomMargin = footer.getBottomMargin();
        // Nothing is animated when the margin is already 0 or less.
        if (bottomMargin > 0) {
        	scrollTarget = 1;
            scroller.startScroll(0, bottomMargin, 0, -bottomMargin, 300);
            invalidate();
        }
    }

    private void startLoadMore() {
        // loadingMore is set before the callback, so a stopLoadMore call made inside onLoadMore is
        // not undone.
        loadingMore = true;
        footer.setState(2);
        if (listener != null) {
            listener.onLoadMore();
        }
    }
    
    public int getMoveY(){
    	return moveY;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // The header path runs while the first row shows and the header is already open or
                // the drag is downward; the 1.8 divisor damps it, so a 90 px drag adds 50 px.
                if (getFirstVisiblePosition() == 0 && (header.getVisibleHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / 1.8f);
                    notifyXScrolling();
                } else if (getLastVisiblePosition() == totalItemCount - 1 && (footer.getBottomMargin() > 0 || deltaY < 0)) {
                    updateFooterHeight(-deltaY / 1.8f );
                }
                break;
            // Every action other than DOWN and MOVE, including UP and CANCEL, is handled as a
            // release.
            default:
                lastY = -1; // reset
                if (getFirstVisiblePosition() == 0) {

                    // The refresh threshold is the same one that set STATE_READY during the drag.
                    // resetHeader then keeps the header or shrinks it to the content height.
                    if (pullRefreshEnabled && moveY > headerContentHeight) {
                        refreshing = true;
                        header.setState(RefreshListViewHeader.STATE_REFRESHING);
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    }
                    resetHeader();
                }
                if (getLastVisiblePosition() == totalItemCount - 1) {
                    // Uses the same 50 px threshold as updateFooterHeight, so a footer that showed
                    // state 1 starts loading on release.
                    if (pullLoadEnabled && footer.getBottomMargin() > 50) {
                        startLoadMore();
                    }
                    resetFooter();
                }
                break;
        }
        // The event is always passed on, so normal list scrolling and item clicks keep working.
        return super.onTouchEvent(ev);
    }

    /**
     * 滚动动画效果
     */
    @Override
    public void computeScroll() {
        // Runs each frame while the scroller is animating. The moveY < 0 test lets a negative
        // height left by a drag be replaced by the scroller's current value when the target is the
        // header. postInvalidate requests the next frame.
        if (scroller.computeScrollOffset() || moveY < 0) {
            if (scrollTarget == 0) {
				int y = scroller.getCurrY();
				moveY = y;
				header.setVisibleHeight(y);
            }else {
				footer.setBottomMargin(scroller.getCurrY());
			}
            postInvalidate();
            notifyXScrolling();
        }
        super.computeScroll();
    }

    @Override
    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Cached before forwarding, so the touch logic sees the latest count.
        this.totalItemCount = totalItemCount;
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem,
                    visibleItemCount, totalItemCount);
        }
    }

    public void setXListViewListener(IXListViewListener l) {
        this.listener = l;
    }

    /**
     * Receives refresh and load-more requests; each should be answered with stopRefresh or
     * stopLoadMore.
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * If the scroll listener also implements this interface, it is told about every drag move and
     * animation frame that changes the header or footer.
     */
    public interface OnXScrollListener extends OnScrollListener {
        void onXScrolling(View view);
    }

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
	}

}
