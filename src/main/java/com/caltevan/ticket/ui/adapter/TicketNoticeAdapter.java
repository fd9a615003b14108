/*
 * Fills item_message_center rows with notice content: the title, the abstract rendered from HTML,
 * and a line joining author and publish time.
 */
package com.caltevan.ticket.ui.adapter;

import android.text.Html;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.ContentResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TicketNoticeAdapter extends BaseQuickAdapter<ContentResult.ContentModel, BaseViewHolder> {

    /**
     * 构造方法
     *
     * @param list 初始化数据
     */
    public TicketNoticeAdapter(List<ContentResult.ContentModel> list) {
        super(R.layout.item_message_center, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContentResult.ContentModel item) {
        // Html.fromHtml turns the abstract's tags into styled text instead of showing them
        // literally. Author and time are separated by four spaces.
        helper.setText(R.id.item_message_center_title, item.getTitle())
                .setText(R.id.item_message_center_content, Html.fromHtml(item.getContentAbstract()))
                .setText(R.id.item_message_center_time,
                        item.getAuthor() + "    " +
                                item.getPublishTime());
    }
}
