/*
 * Turns a tap on a city row into a switch of city by passing the entry at the tapped adapter
 * position in choice.cityList to CarMapChoice.setCity.
 */
package com.caltevan.client.car.netcity.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 城市列表点选（定位头部之后的行）：切换到该城市。
 */
public final class CityRecyclerTouchListener extends OnItemClickListener {

    private final CarMapChoice choice;

    public CityRecyclerTouchListener(CarMapChoice choice) {
        this.choice = choice;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter position is used unchanged as the cityList index. Negative or too-large
        // positions are ignored rather than throwing.
        int index = position;
        if (index < 0 || index >= choice.cityList.size()) {
            return;
        }
        CarMapChoice.setCity(choice, choice.cityList.get(index));
    }
}
