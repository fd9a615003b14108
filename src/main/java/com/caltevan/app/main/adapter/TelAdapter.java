/*
 * Lists contact numbers, each row showing a name and a telephone number.
 */
package com.caltevan.app.main.adapter;

import com.caltevan.base.data.global.SubTelG;
import com.caltevan.gz.ticket.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TelAdapter extends BaseQuickAdapter<SubTelG, BaseViewHolder> {

    public TelAdapter(List<SubTelG> list) {
        super(R.layout.item_ticket_tel, list);
    }

    @Override
    public final void convert(BaseViewHolder helper, SubTelG item) {
        // The line view shows on every row but the last. indexOf finds the item's position and
        // compares it with size - 1, a linear search on each bind.
        helper.setText(R.id.item_ticket_tel_name, item.getName())
                .setText(R.id.item_ticket_tel, item.getTel())
                .setGone(R.id.item_ticket_tel_line, getData().indexOf(item) != getData().size() - 1);
    }

}
