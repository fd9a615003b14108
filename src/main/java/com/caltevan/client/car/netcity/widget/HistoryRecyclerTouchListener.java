/*
 * Forwards a tapped history row to CarMapChoice's historyListener, with the entry at the tapped
 * position in choice.historyList.
 */
package com.caltevan.client.car.netcity.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 历史地址点选：交给历史选择监听。
 */
public final class HistoryRecyclerTouchListener extends OnItemClickListener {

    private final CarMapChoice choice;

    public HistoryRecyclerTouchListener(CarMapChoice choice) {
        this.choice = choice;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // No listener, or a position outside historyList, drops the tap, so a stale position
        // cannot cause an index error.
        if (choice.historyListener == null || position < 0 || position >= choice.historyList.size()) {
            return;
        }
        choice.historyListener.onHistory(choice.historyList.get(position));
    }
}
