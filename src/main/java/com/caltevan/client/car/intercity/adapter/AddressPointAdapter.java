/*
 * Binds each stop of a line area to a row with its time, name, address and a round checked or
 * unchecked icon. Whether the stop has a time decides if the time and the tip appear, and the
 * first row is drawn without the divider line.
 */
package com.caltevan.client.car.intercity.adapter;

import androidx.annotation.NonNull;

import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.car.client.R;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import entity.LineAreaResult;

import java.util.List;

public class AddressPointAdapter extends BaseQuickAdapter<LineAreaResult.AreaPoint, BaseViewHolder> {

    public AddressPointAdapter(List<LineAreaResult.AreaPoint> data) {
        super(R.layout.item_car_lib_map_address, data);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder baseViewHolder, LineAreaResult.AreaPoint stop) {
        // A stop has a time only when getTime is non-empty. In that case setGone shows the time
        // text, and otherwise removes it. The tip uses setVisible, so without a time it turns
        // invisible but keeps its space.
        boolean isPro = !TextUtil.isEmptyString(stop.getTime());
        baseViewHolder.setText(R.id.item_car_map_point_time,stop.getTime())
                .setVisible(R.id.item_car_map_point_tip,isPro)
                .setGone(R.id.item_car_map_point_time,isPro)
                .setGone(R.id.item_car_map_point_line,baseViewHolder.getLayoutPosition() != 0)
                .setText(R.id.item_car_map_point_name,stop.getName())
                .setImageResource(R.id.item_car_map_point_check,stop.isChecked() ? R.mipmap.car_icon_round_checked : R.mipmap.car_icon_round_uncheck)
                .setText(R.id.item_car_map_point_address,stop.getAddress());
        BaseLibUtil.setCustomBold(baseViewHolder, R.id.item_car_map_point_time);
        BaseLibUtil.setCustomBold(baseViewHolder, R.id.item_car_map_point_name);

    }
}
