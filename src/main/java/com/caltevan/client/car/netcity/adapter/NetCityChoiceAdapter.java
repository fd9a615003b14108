/*
 * Binds each list element, as a QuickShift.NetCityChoiceItem, to the item_car_net_city_choice row,
 * filling pickup count, departure time, formatted price, trip minutes, seat text and a selection
 * icon.
 */
package com.caltevan.client.car.netcity.adapter;

import androidx.annotation.NonNull;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.netcity.QuickShift;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NetCityChoiceAdapter extends BaseQuickAdapter {
    public NetCityChoiceAdapter(List data) {
        super(R.layout.item_car_net_city_choice, data);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder baseViewHolder, Object object) {
        // Every list element must be a choice item, because any other type throws
        // ClassCastException here.
        QuickShift.NetCityChoiceItem item= (QuickShift.NetCityChoiceItem) object;
        baseViewHolder.setText(R.id.item_net_city_take_time,item.getPickupCount()+"接人");
        baseViewHolder.setText(R.id.item_net_city_departure_time,item.getDepartureTime());
        baseViewHolder.setText(R.id.item_net_city_price, TextUtil.subDoubleText(item.getPrice()));
        baseViewHolder.setText(R.id.item_net_city_dec_time,"全程"+item.getDurationMinutes()+"分钟");
        baseViewHolder.setText(R.id.item_net_city_dec_seat,item.getSeatDesc());
        // The icon follows only isChecked, so a change of selection shows only after the flag is
        // updated and the row is bound again.
        baseViewHolder.setImageResource(R.id.item_net_city_choice,item.isChecked()?R.mipmap.icon_checked:R.mipmap.icon_check);
    }
}
