/*
 * Builds five fixed-height text rows once and refills their text around the current item whenever
 * the item or the adapter changes. Touch drags add up vertical distance in onTouchEvent and turn
 * each full row height into one step through setCurrentItem, which clamps the index, notifies the
 * changing listeners and redraws. The middle row is styled larger and darker as the selected one.
 */
package com.caltevan.ticket.ui.widget.wheel;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker wheel: the current item in the middle with its neighbours above and below. Dragging up
 * or down moves the current item one step per row height; each change is reported to the
 * changing listeners.
 */
public class WheelView extends LinearLayout {

    private static final int VISIBLE_ITEMS = 5;

    private ArrayWheelAdapter<?> adapter;
    private int currentItem;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final TextView[] rows = new TextView[VISIBLE_ITEMS];
    private float lastY;
    private float dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Rows are 36dp high; drag steps use the measured height of the first row.
        int rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36,
                getResources().getDisplayMetrics());
        for (int i = 0; i < VISIBLE_ITEMS; i++) {
            TextView row = new TextView(context);
            row.setGravity(Gravity.CENTER);
            // VISIBLE_ITEMS / 2 is 2, the middle of the five rows.
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == VISIBLE_ITEMS / 2 ? 17 : 14);
            row.setTextColor(i == VISIBLE_ITEMS / 2 ? Color.BLACK : Color.GRAY);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight));
            rows[i] = row;
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        showRows();
    }

    public ArrayWheelAdapter<?> getViewAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * Moves to the given item (kept within the items); listeners hear of a change.
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count > 0) {
            // With no items the index is not clamped and is stored as given. Example: with 10
            // items, index 12 becomes 9.
            index = Math.max(0, Math.min(count - 1, index));
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Iterating over a copy lets a listener add or remove listeners during the callback.
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, currentItem);
            }
        }
        showRows();
    }

    private void showRows() {
        for (int i = 0; i < VISIBLE_ITEMS; i++) {
            // Centres the current item: with currentItem 0 the rows ask for -2 to 2, and the two
            // negative indexes show as blank.
            int index = currentItem + i - VISIBLE_ITEMS / 2;
            rows[i].setText(adapter == null ? "" : adapter.getItemText(index));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Takes every touch, so drags over the row TextViews reach onTouchEvent.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragged = 0;
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                dragged += event.getY() - lastY;
                lastY = event.getY();
                // Kept at least 1 so the divisor is never zero before the rows are laid out.
                int rowHeight = Math.max(1, rows[0].getHeight());
                int steps = (int) (dragged / rowHeight);
                if (steps != 0) {
                    // Only whole rows are used up and the rest carries over. Example: with 100px
                    // rows, a drag of 250 gives 2 steps and leaves 50. Dragging down (a positive
                    // distance) moves to earlier items.
                    dragged -= steps * rowHeight;
                    setCurrentItem(currentItem - steps, false);
                }
                return true;
            }
            default:
                return true;
        }
    }
}
