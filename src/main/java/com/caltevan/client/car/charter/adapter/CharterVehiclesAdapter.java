/*
 * Binds a list of vehicle classes, each with a starting price. The chosen item is marked by a
 * white background and a blue indicator line. The name gets a seat-count suffix except for buses.
 */
package com.caltevan.client.car.charter.adapter;

import androidx.annotation.NonNull;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.charter.CapacitiesEntity;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import route.VehicleType;

import java.util.List;

public class CharterVehiclesAdapter extends BaseQuickAdapter<CapacitiesEntity.CharterVehicle,BaseViewHolder> {

    public CharterVehiclesAdapter(List<CapacitiesEntity.CharterVehicle> data) {
        super(R.layout.item_car_charter_vehicles, data);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, CapacitiesEntity.CharterVehicle item) {
        String price = item.getPrice();
        // Compares the item's vehicle type with the BUS code, so getVehicleType must not be null.
        // Bus rows omit the seat suffix.
        boolean bus = item.getVehicleType().equals(VehicleType.BUS.getCode());
        // Unchosen rows use the trans_0 colour for both the background and the line. The price
        // goes through subZeroAndDot and is shown with "起" after it.
        helper.setBackgroundRes(R.id.charter_vehicles_layout, item.isChoice() ? R.color.white : R.color.trans_0)
                .setBackgroundRes(R.id.charter_vehicles_line, item.isChoice() ? R.color.blue_text_8 : R.color.trans_0)
                .setText(R.id.charter_vehicles_price, "¥" + TextUtil.subZeroAndDot(price) + " 起")
                .setText(R.id.charter_vehicles_name, (bus ? item.getName() : item.getName() + "·" + item.getSeatCount() + "座"));
    }

}
