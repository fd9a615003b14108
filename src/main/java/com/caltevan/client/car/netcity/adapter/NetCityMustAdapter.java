/*
 * Binds each list element, cast to NetCityMustItem, to the item_car_net_city_must row by setting
 * its text and icon resource through chained ViewHolder setters; any other element type fails the
 * cast.
 */
package com.caltevan.client.car.netcity.adapter;

import androidx.annotation.NonNull;

import com.caltevan.car.client.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import e5.NetCityMustItem;

import java.util.List;

public class NetCityMustAdapter extends BaseQuickAdapter {
    public NetCityMustAdapter(List data) {
        super(R.layout.item_car_net_city_must, data);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder baseViewHolder, Object object) {
        NetCityMustItem item= (NetCityMustItem) object;
        baseViewHolder.setText(R.id.item_net_city_text,item.getText()).setImageResource(R.id.item_net_city_icon,item.getIconRes());
    }
}
