/*
 * Binds each message to a row of the message center: title, content, and a time line made of the
 * source and date separated by four spaces.
 */
package com.caltevan.ticket.ui.adapter;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.MessageModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageModel, BaseViewHolder> {

    public MessageAdapter(List<MessageModel> data) {
        super(R.layout.item_message_center, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageModel item) {
        // Values are concatenated as is, so a null source or date shows the text null.
        helper.setText(R.id.item_message_center_title, item.getMsgTitle())
                .setText(R.id.item_message_center_content, item.getMsgContent())
                .setText(R.id.item_message_center_time, item.getMsgSource() + "    " + item.getMsgDate());
    }
}
