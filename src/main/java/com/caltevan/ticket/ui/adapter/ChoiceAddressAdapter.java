/*
 * Recycler list of AMap points of interest: the title line shows the POI title, and the detail
 * line joins province, city, area name and snippet with no separators.
 */
package com.caltevan.ticket.ui.adapter;

import androidx.annotation.Nullable;

import com.amap.api.services.core.PoiItem;
import com.caltevan.gz.ticket.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChoiceAddressAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public ChoiceAddressAdapter(@Nullable List<PoiItem> data) {
        super(R.layout.item_choice_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.address_title, item.getTitle())
                .setText(R.id.address_title_detail, item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet());
    }

}
