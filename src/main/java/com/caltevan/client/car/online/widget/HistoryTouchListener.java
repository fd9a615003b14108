/*
 * Turns a tap on a row of the OnlineMapChoice history list into a call to that view's history
 * listener with the tapped entry. A position outside the list's bounds, a null listener, or an
 * owner of another type makes the tap do nothing.
 */
package com.caltevan.client.car.online.widget;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class HistoryTouchListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
    private final int index;
    private final Object owner;

    public HistoryTouchListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public HistoryTouchListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
        if (owner instanceof com.caltevan.client.car.online.widget.OnlineMapChoice) {
            com.caltevan.client.car.online.widget.OnlineMapChoice o = (com.caltevan.client.car.online.widget.OnlineMapChoice) owner;
            // The bounds check is made against historyList rather than the adapter, so the
            // position must index the same data the adapter shows.
            if (position >= 0 && position < o.historyList.size() && o.historyListener != null) o.historyListener.onHistory(o.historyList.get(position));
            return;
        }
    }
}
