/*
 * Binds NaviMapItem entries to rows inflated from item_car_map_choice; the base adapter calls
 * convert for each bound row, and convert sets the row's icon from getIconResId and its label from
 * getName.
 */
package com.caltevan.client.widget.navi.adapter;

import com.caltevan.car.client.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import navi.NaviMapItem;

import java.util.List;

public class NaviAdapter extends BaseQuickAdapter<NaviMapItem, BaseViewHolder> {

    public NaviAdapter(List<NaviMapItem> mapItems) {
        super(R.layout.item_car_map_choice,mapItems);
    }

    @Override
    public final void convert(BaseViewHolder helper, NaviMapItem item) {
        helper.setImageResource(R.id.item_car_map_icon, item.getIconResId())
                .setText(R.id.item_car_map_name, item.getName());

    }
}
