/*
 * Turns a tap on a row of the more-routes list into a toShift call on the view's listener, passing
 * the card's route key and the tapped item.
 */
package com.caltevan.client.car.intercity.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 更多线路的一行：去该线路的班次（toShift，带本卡片的线路键）。
 */
public final class MoreItemTouchListener extends OnItemClickListener {

    private final IntercityMoreView moreView;

    public MoreItemTouchListener(IntercityMoreView moreView) {
        this.moreView = moreView;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps are ignored when no listener is set or when the position lies outside items, e.g. a
        // stale position after the list shrank.
        if (moreView.listener == null || position < 0 || position >= moreView.items.size()) {
            return;
        }
        moreView.listener.toShift(moreView.moreKey, moreView.items.get(position));
    }
}
