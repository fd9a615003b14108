/*
 * Renders the safety entries held by the screen's contact list. Each row shows an item's icon,
 * title and text, with the text tinted by the item's color.
 */
package com.caltevan.client.car.online.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import e5.NetCityMustItem;

import java.util.List;

public class OnlineSafeAdapter extends BaseQuickAdapter {

    public final Context context;

    public OnlineSafeAdapter(Context context,List<NetCityMustItem> list){
        super(R.layout.item_car_online_safe,list);
        this.context = context;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, Object item) {
        NetCityMustItem mustItem = (NetCityMustItem) item;

        // getTextColor returns a color resource id, which is resolved to an actual color through
        // ContextCompat with the adapter's context.
        helper.setImageResource(R.id.item_online_safe_icon,mustItem.getIcon())
                .setText(R.id.item_online_safe_title,mustItem.getTitle())
                .setText(R.id.item_online_safe_text,mustItem.getText())
                .setTextColor(R.id.item_online_safe_text, ContextCompat.getColor(context,mustItem.getTextColor()));
    }
}
