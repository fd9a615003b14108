/*
 * Shows map search results. Each row has the place title and a detail line joining province, city,
 * getAdName and snippet.
 */
package com.caltevan.ticket.ui.adapter;

import com.amap.api.services.core.PoiItem;
import com.caltevan.gz.ticket.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchAddressAdapter extends BaseQuickAdapter<PoiItem,BaseViewHolder> {
    public SearchAddressAdapter(List<PoiItem> data) {
        super(R.layout.item_search_off_point, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.address_title,item.getTitle());
        // The four parts are joined with no separator between them.
        helper.setText(R.id.address_title_detail,
                item.getProvinceName()+item.getCityName()+item.getAdName()+item.getSnippet());
    }
}
