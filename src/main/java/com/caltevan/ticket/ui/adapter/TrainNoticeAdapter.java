/*
 * Binds each notice to a message-centre row with its title, an HTML abstract rendered as styled
 * text, and a line giving author and publish time.
 */
package com.caltevan.ticket.ui.adapter;

import android.text.Html;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.Notice;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 火车公告
 */
public class TrainNoticeAdapter extends BaseQuickAdapter<Notice,BaseViewHolder> {

    public TrainNoticeAdapter(List<Notice> data){
        super(R.layout.item_message_center,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Notice notice) {

        // Html.fromHtml turns the abstract's markup into formatted text, and the author and
        // publish time are joined by four spaces.
        helper.setText(R.id.item_message_center_title,notice.getTitle())
                .setText(R.id.item_message_center_content, Html.fromHtml(notice.getContentAbstract()))
                .setText(R.id.item_message_center_time,notice.getAuthor()+"    "+notice.getPublicAt());
    }
}
