/*
 * Binds a list of ArtificialPriceInfo entries to item_artificial_price rows, putting each entry's
 * name in the title view and its price in the text view.
 */
package com.caltevan.ticket.expand.bus.adapter;

import androidx.annotation.Nullable;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.ArtificialPriceInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ArtificialPriceAdapter extends BaseQuickAdapter {

    public ArtificialPriceAdapter(@Nullable List data) {
        super(R.layout.item_artificial_price, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        // Items arrive as Object from the untyped adapter, so anything other than
        // ArtificialPriceInfo fails this cast.
        ArtificialPriceInfo info = (ArtificialPriceInfo) item;
        helper.setText(R.id.artificial_price_title, info.getName())
                .setText(R.id.artificial_price_text, info.getPrice());
    }
}
