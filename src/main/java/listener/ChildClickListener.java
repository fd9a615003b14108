/*
 * Turns single taps on a RecyclerView into onChildClick calls with the row view and its adapter
 * position. A GestureDetector watches every intercepted event, but the listener never claims the
 * touch stream, so scrolling and the rows' own clicks keep working.
 */
package listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Tap on a RecyclerView row: the subclass gets the list, the tapped row view and its adapter position.
 */
public abstract class ChildClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector detector;

    public abstract void onChildClick(RecyclerView parent, View clickView, int position);

    @Override
    public boolean onInterceptTouchEvent(@NonNull final RecyclerView rv, @NonNull MotionEvent e) {
        // The detector is built on the first event and captures that RecyclerView, so one instance
        // should serve only one list.
        if (detector == null) {
            detector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    View child = rv.findChildViewUnder(event.getX(), event.getY());
                    if (child != null) {
                        int position = rv.getChildAdapterPosition(child);
                        // Taps between rows find no child, and a row without a settled adapter
                        // position reports NO_POSITION; both are skipped.
                        if (position != RecyclerView.NO_POSITION) onChildClick(rv, child, position);
                    }
                    return true;
                }
            });
        }
        detector.onTouchEvent(e);
        // Returning false lets the touch pass on, so onTouchEvent below is never called for this
        // listener.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
