/*
 * Renders each order row as its title plus an icon loaded from the order's image URL through
 * GlideUtil.showImageWithGif.
 */
package com.caltevan.app.main.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.caltevan.base.data.dao.BizOrders;
import com.caltevan.base.util.GlideUtil;
import com.caltevan.gz.ticket.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<BizOrders, BaseViewHolder> {
    /**
     * Context given at construction, used for image loading in place of the base adapter's own
     * context.
     */
    public final Context context;

    public OrderAdapter(Context context, List<BizOrders> list){
        super(R.layout.item_order_list,list);
        this.context = context;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, BizOrders item) {
        helper.setText(R.id.item_ticket_order_title, item.getTitle());
        ImageView imageView = helper.getView(R.id.item_ticket_order_icon);
        String headImg = item.getImageUrl();
        // The shape_grey_4 drawable is passed along with the URL, which goes through unchecked, so
        // a null or empty URL is left to GlideUtil.
        GlideUtil.showImageWithGif(context, headImg,R.drawable.shape_grey_4,imageView);
    }
}
