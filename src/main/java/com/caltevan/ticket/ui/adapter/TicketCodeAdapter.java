/*
 * Shows each ticket number string of the list in its own item_ticket_code row.
 */
package com.caltevan.ticket.ui.adapter;

import androidx.annotation.Nullable;

import com.caltevan.gz.ticket.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 功能描述：车票号码列表 适配器
 */
public class TicketCodeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * 构造方法
     *
     * @param list 初始化数据
     */
    public TicketCodeAdapter(@Nullable List<String> list) {
        super(R.layout.item_ticket_code, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string is placed unchanged into item_booked_ticket_number.
        helper.setText(R.id.item_booked_ticket_number, item);
    }
}
