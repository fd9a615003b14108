/*
 * Binds a list of map-app entries into rows of the item_ticket_map_choice layout, filling each
 * row's icon and name.
 */
package com.caltevan.ticket.main.adapter;

import mapapp.MapAppInfo;

import com.caltevan.ticket.client.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MapAdapter extends BaseQuickAdapter {

    public MapAdapter(List data) {
        super(R.layout.item_ticket_map_choice, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        // The adapter is raw-typed, so any item that is not a MapAppInfo throws a
        // ClassCastException here.
        MapAppInfo info = (MapAppInfo) item;
        helper.setImageResource(R.id.item_ticket_map_icon,info.getIcon())
                .setText(R.id.item_ticket_map_name,info.getName());
    }
}
