/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry serves:
 * only the members this app calls, written from its callers.
 */
package com.chad.library.adapter.base.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * A RecyclerView touch listener (recyclerView.addOnItemTouchListener) that reports taps on items
 * of a BaseQuickAdapter: onSimpleItemClick for the item, onItemChildClick when the tap hits a child
 * registered with addOnClickListener, onItemLongClick for a long press. Positions count data items.
 */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (recyclerView != rv || gestureDetector == null) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    dispatch(event, false);
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent event) {
                    dispatch(event, true);
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    private void dispatch(MotionEvent event, boolean longPress) {
        View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
        if (child == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) return;
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
        int adapterPosition = holder.getAdapterPosition();
        int viewType = holder.getItemViewType();
        // Only header and footer rows are skipped here, whereas the library's click listener also
        // skips its empty and loading views.
        if (adapterPosition == RecyclerView.NO_POSITION
                || viewType == BaseQuickAdapter.HEADER_VIEW || viewType == BaseQuickAdapter.FOOTER_VIEW) {
            return;
        }
        int position = adapterPosition - adapter.getHeaderLayoutCount();
        // A long press always goes to onItemLongClick, even over a registered child; the library
        // first checks its long-click child ids and calls onItemChildLongClick for a hit.
        if (longPress) {
            onItemLongClick(adapter, child, position);
            return;
        }
        if (holder instanceof BaseViewHolder) {
            for (Integer id : ((BaseViewHolder) holder).getChildClickViewIds()) {
                View target = child.findViewById(id);
                if (target != null && target.isShown() && inView(recyclerView, target, event)) {
                    onItemChildClick(adapter, target, position);
                    return;
                }
            }
        }
        onSimpleItemClick(adapter, child, position);
    }

    /** Whether the event (in the list's coordinates, as the list hands it on) falls on the view. */
    private static boolean inView(RecyclerView list, View view, MotionEvent event) {
        int[] location = new int[2];
        int[] origin = new int[2];
        view.getLocationOnScreen(location);
        list.getLocationOnScreen(origin);
        float x = event.getX() + origin[0], y = event.getY() + origin[1];
        return x >= location[0] && x < location[0] + view.getWidth()
                && y >= location[1] && y < location[1] + view.getHeight();
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
