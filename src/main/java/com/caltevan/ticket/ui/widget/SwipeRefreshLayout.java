/*
 * Carries out the pull by moving its own top padding: a negative padding equal to the header's
 * height hides the header, and setHeaderOffset reveals part of it. onInterceptTouchEvent takes
 * over a gesture only for a downward drag beyond the touch slop while the content cannot scroll
 * up; onTouchEvent then turns the drag into an offset and a state. state records which listener
 * callback was last sent, and refreshing blocks all touch handling until stopRefresh is called.
 */
package com.caltevan.ticket.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Pull-to-refresh container: its first child is the header (e.g. a hint text), hidden above the
 * top; its second child is the content. Pulling the content down while it is at its top shows the
 * header: onPressed while pulled less than the header's height, onLoose once pulled past it. On
 * release past it onRefresh is called and the header stays until stopRefresh(); otherwise it hides
 * again and onNormal is called.
 */
public class SwipeRefreshLayout extends LinearLayout {

    public interface OnRefreshListener {
        void onPressed();

        void onNormal();

        void onLoose();

        void onRefresh();
    }

    private static final int STATE_NORMAL = 0;
    private static final int STATE_PRESSED = 1;
    private static final int STATE_LOOSE = 2;

    private OnRefreshListener listener;
    /**
     * True from a release past the header until stopRefresh. While it is set, touches pass through
     * and layouts keep the header shown.
     */
    private boolean refreshing;
    /**
     * The state last reported to the listener; changeState sends a callback only when the new
     * state differs.
     */
    private int state = STATE_NORMAL;
    private float downY;
    /**
     * True while a pull is in progress, so that onLayout does not hide the header in the middle of
     * it.
     */
    private boolean dragging;
    /**
     * Minimum finger travel before a downward move counts as a pull.
     */
    private final int touchSlop;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Ends a refresh: the header hides and onNormal is called.
     */
    public void stopRefresh() {
        // After a refresh, state is already NORMAL but onNormal has not been sent, so it is sent
        // here directly. Otherwise changeState sends it only if the state was different.
        boolean wasRefreshing = refreshing;
        refreshing = false;
        setHeaderOffset(0);
        if (wasRefreshing && state == STATE_NORMAL && listener != null) {
            listener.onNormal();
        } else {
            changeState(STATE_NORMAL);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The header's height is known only after layout, so the header is hidden here. This is
        // skipped during a pull or a refresh so the current offset is kept.
        if (!dragging && !refreshing && getChildCount() > 1) {
            setHeaderOffset(0);
        }
    }

    private View header() {
        // With a single child there is no header, and that child is the content.
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private View content() {
        return getChildCount() > 1 ? getChildAt(1) : getChildAt(0);
    }

    /**
     * Shows the given number of pixels of the header (0 hides it).
     */
    private void setHeaderOffset(int offset) {
        View header = header();
        if (header == null) {
            return;
        }
        // For a header 80 px high, offset 0 gives top padding -80 (hidden), offset 30 gives -50,
        // and offset 80 gives 0 (fully shown).
        int top = offset - header.getHeight();
        if (getPaddingTop() != top) {
            setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
        }
    }

    private int headerHeight() {
        View header = header();
        return header == null ? 0 : header.getHeight();
    }

    private boolean contentAtTop() {
        View content = content();
        // The pull may start when there is no content, or when the content cannot scroll up.
        return content == null || !content.canScrollVertically(-1);
    }

    private void changeState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        if (listener == null) {
            return;
        }
        if (newState == STATE_PRESSED) {
            listener.onPressed();
        } else if (newState == STATE_LOOSE) {
            listener.onLoose();
        } else {
            listener.onNormal();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // No pull is taken while refreshing or when there is no header.
        if (refreshing || header() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward move beyond the slop, with the content at its top, takes the
                // gesture from the child; upward moves and scrolls inside the content stay with
                // it.
                if (ev.getY() - downY > touchSlop && contentAtTop()) {
                    dragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing || header() == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // This is reached when no child took the down event; returning true keeps the
                // following moves coming here.
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                dragging = true;
                // The header moves half as far as the finger: a 120 px drag gives offset 60. A
                // drag above the start point clamps to 0.
                int offset = Math.max(0, (int) ((ev.getY() - downY) / 2));
                setHeaderOffset(offset);
                if (offset == 0) {
                    changeState(STATE_NORMAL);
                } else {
                    // With an 80 px header, offset 60 reports pressed and offset 100 reports
                    // loose.
                    changeState(offset >= headerHeight() ? STATE_LOOSE : STATE_PRESSED);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Released past the header: the header stays fully shown and onRefresh fires.
                // state is set without changeState, so onNormal is not sent until stopRefresh.
                if (state == STATE_LOOSE) {
                    refreshing = true;
                    setHeaderOffset(headerHeight());
                    state = STATE_NORMAL;
                    if (listener != null) {
                        listener.onRefresh();
                    }
                } else {
                    // Released short of the header: the header hides, and onNormal fires only if a
                    // pull state had been reported.
                    setHeaderOffset(0);
                    changeState(STATE_NORMAL);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
