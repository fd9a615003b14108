/*
 * Handles its own touch stream. A down records the finger's raw screen position and the view's
 * start position, and moves beyond the system touch slop become a drag clamped to the parent's
 * bounds. The up then either animates the view to the left or right edge, or fires performClick if
 * no drag happened. The fields carry state between the events of one gesture and are reset on each
 * down.
 */
package com.caltevan.lib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A floating button the user can drag inside its parent; it snaps to the nearer side when
 * released. A tap without dragging is a click.
 */
public class DraggableButton extends AppCompatImageView {

    /**
     * Raw screen coordinates are used for the deltas because the event's own x and y are relative
     * to this view, which moves during the drag.
     */
    private float downRawX, downRawY, startX, startY;
    private boolean dragging;
    private final int touchSlop;

    public DraggableButton(Context context) {
        this(context, null);
    }

    public DraggableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View parent = (View) getParent();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = getX();
                startY = getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Once the finger has moved more than touchSlop pixels from the down point, the
                // rest of the gesture is a drag. With a slop of 8, a move of (6, 6) gives about
                // 8.5 and starts dragging.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging && parent != null) {
                    // The position is clamped to the range 0 to parent width minus own width. With
                    // a parent of 1080, a button of 150, startX 900 and dx 100, the value 1000 is
                    // clamped to 930.
                    setX(Math.max(0, Math.min(parent.getWidth() - getWidth(), startX + dx)));
                    setY(Math.max(0, Math.min(parent.getHeight() - getHeight(), startY + dy)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    if (parent != null) {
                        // Snaps by the button's centre: a centre left of the parent's middle goes
                        // to x 0, otherwise to the right edge. Only x is animated, so y stays
                        // where the button was dropped.
                        float target = getX() + getWidth() / 2f < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
                        animate().x(target).setDuration(200).start();
                    }
                } else {
                    performClick();
                }
                return true;
            default:
                // Other actions, cancel included, go to the default handling, so a cancelled drag
                // is not snapped to an edge.
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
