/*
 * Binds each notice to a list row with its title, content and a date-and-time line. Items must be
 * NoticeInfo instances, since convert casts every item to that type.
 */
package com.caltevan.base.content.adapter;

import com.caltevan.base.R;
import com.caltevan.base.data.global.NoticeInfo;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter {

    public NoticeAdapter(List data) {
        super(R.layout.item_lib_notice, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        final NoticeInfo noticeInfo = (NoticeInfo) item;
        // An empty title is shown as blank. The time line joins the date and the time with three
        // spaces between them.
        helper.setText(R.id.item_lib_notice_title,
                TextUtil.isEmptyString(noticeInfo.getTitle()) ? "" : noticeInfo.getTitle())
                .setText(R.id.item_lib_notice_content, noticeInfo.getContent())
                .setText(R.id.item_lib_notice_time, noticeInfo.getDate() + "   " + noticeInfo.getTime());
    }
}
