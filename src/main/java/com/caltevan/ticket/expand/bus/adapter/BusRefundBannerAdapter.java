/*
 * Binds TabBean items to refund banner rows, with the name in the name view and the tabNo value
 * shown as the tip text.
 */
package com.caltevan.ticket.expand.bus.adapter;

import androidx.annotation.NonNull;

import com.caltevan.lib.bean.TabBean;
import com.caltevan.ticket.client.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BusRefundBannerAdapter extends BaseQuickAdapter {

    public BusRefundBannerAdapter(List data) {
        super(R.layout.item_run_refund_banner, data);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, Object item) {
        // Items must be TabBean, and any other type fails this cast.
        TabBean bean = (TabBean) item;
        helper.setText(R.id.item_run_refund_banner_name, bean.getName())
                .setText(R.id.item_run_refund_banner_tip, bean.getTabNo());
    }
}
