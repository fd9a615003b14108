/*
 * Lists order categories, loading each entry's remote icon into the left icon view with a default
 * image and setting its title. The divider line is hidden only on the last row.
 */
package com.caltevan.ticket.ui.adapter;

import androidx.annotation.Nullable;
import android.view.View;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.OrderClassifyModel;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.widget.IconTextDrawRight;
import com.caltevan.ticket.util.PicassoUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderClassifyModel, BaseViewHolder> {

    public OrderAdapter(@Nullable List<OrderClassifyModel> data) {
        super(R.layout.item_order_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderClassifyModel item) {
        IconTextDrawRight textDrawRight = (IconTextDrawRight) helper.getView(R.id.click_order_item);
        // The application context is used for image loading instead of the row's own context.
        PicassoUtil.Picasso(MyApplication.getInstance().getContext(),item.getImgUrlEx(),
                R.mipmap.icon_default,textDrawRight.getLeftIconView());
        textDrawRight.setText(item.getTitle());
        // With 3 items, the item at index 2 equals size-1 and hides its line. The explicit VISIBLE
        // in the other branch matters because recycled rows keep their last visibility.
        if (getData().indexOf(item) == getData().size()-1){
            helper.getView(R.id.order_list_line).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.order_list_line).setVisibility(View.VISIBLE);
        }
    }
}
