/*
 * Click listener for the seat options of one vehicle row. index is fixed when the listener is
 * built, while position comes from each click, and both go to the capacities adapter's
 * choiceListener.
 */
package com.caltevan.client.car.charter.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 巴士座位数选项的点选：告诉选车页第 index 行车型换成第 position 个座位选项。
 */
public final class CharterSeatTouchListener extends OnItemClickListener {

    private final CharterCapacitiesAdapter capacitiesAdapter;
    private final int index;

    public CharterSeatTouchListener(CharterCapacitiesAdapter capacitiesAdapter, int index) {
        this.capacitiesAdapter = capacitiesAdapter;
        this.index = index;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // choiceListener is read at each click, so one set after this listener was built is still
        // used; with none set, the click does nothing.
        if (capacitiesAdapter.choiceListener != null) {
            capacitiesAdapter.choiceListener.onSeat(index, position);
        }
    }
}
