/*
 * Shows share targets, each item being an image resource and a title.
 */
package com.caltevan.app.main.adapter;

import androidx.annotation.Nullable;

import com.caltevan.gz.ticket.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import bean.PriceSpanFactory;

public class ShareAdapter extends BaseQuickAdapter<PriceSpanFactory, BaseViewHolder> {

    /**
     * The list may be null, as annotated; BaseQuickAdapter then starts from an empty list.
     */
    public ShareAdapter(@Nullable List<PriceSpanFactory> list) {
        super(R.layout.item_share_dialog, list);
    }

    @Override
    public final void convert(BaseViewHolder helper, PriceSpanFactory item) {
        helper.setImageResource(R.id.item_share_image, item.getImageRes()).
                setText(R.id.item_share_title, item.getTitle());
    }

}
