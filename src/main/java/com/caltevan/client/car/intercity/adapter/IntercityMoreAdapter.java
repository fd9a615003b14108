/*
 * Lists alternative departures from a price search, each with its price, start and end stations,
 * and the departure date with its weekday.
 */
package com.caltevan.client.car.intercity.adapter;

import androidx.annotation.NonNull;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.car.IntercityPriceList;
import com.caltevan.lib.util.DateUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 更多价格搜索
 */
public class IntercityMoreAdapter extends BaseQuickAdapter<IntercityPriceList.MoreOrderItem, BaseViewHolder> {

    public IntercityMoreAdapter(List<IntercityPriceList.MoreOrderItem> data) {
        super(R.layout.item_car_intercity_more, data);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder baseViewHolder,  IntercityPriceList.MoreOrderItem item) {
        // The same departure date feeds both the yyyy-MM-dd text and the weekday. The weekday call
        // takes the date as a string, and the two parts are joined with a space.
        String dateStr = DateUtil.getDateTime(item.getDepartDate(),"yyyy-MM-dd","");
        String dateStrWeek = DateUtil.getDateWeek(item.getDepartDate() + "");
        baseViewHolder.setText(R.id.item_intercity_more_price,item.getPrice())
                .setText(R.id.item_intercity_more_time, dateStr + " " +dateStrWeek)
                .setText(R.id.item_intercity_more_start,item.getStartStation())
                .setText(R.id.item_intercity_more_end,item.getEndStation());
    }
}
