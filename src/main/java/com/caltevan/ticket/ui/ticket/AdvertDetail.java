/*
 * Shows one notice, protocol or message, chosen by the integer "type" intent extra. create fills
 * the title, time line and body from the serialized object in the intent, so something appears at
 * once. registerResultReceiver then refines it: type 0 reloads the notice from the server and
 * renders its HTML body. Type 1 fetches the protocol and hands its title and URL to
 * IntentUtil.startWeb, and type 2 re-renders the local message as HTML with its message date. Any
 * other type leaves the views as the layout defines them.
 */
package com.caltevan.ticket.ui.ticket;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.Message;
import com.caltevan.ticket.data.entity.Notice;
import com.caltevan.ticket.service.networks.NetWorks;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.util.IntentUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 查看公告
 */

public class AdvertDetail extends BaseActivity {
    @BindView(R.id.advert_detail_title)
    Title title;

    @BindView(R.id.advert_detail_content_title)
    TextView contentTitle;

    @BindView(R.id.advert_detail_time)
    TextView time;

    @BindView(R.id.advert_detail_content)
    TextView content;

    /**
     * Only the field matching type is set: notice for 0 and 1, message for 2, and both stay null
     * otherwise.
     */
    private Notice notice;
    private Message message;
    private int type;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.advert_detail);
        ButterKnife.bind(this);
        initStatusBar(R.color.title);
        title.initAdvertDetail("详情", this);
        // The value is -1 when the extra is absent, which matches none of the branches below.
        type = getIntent().getIntExtra("type",-1);
        if (type==0 || type==1){
            notice = (Notice) getIntent().getSerializableExtra("notice");
            contentTitle.setText(notice.getTitle());
            time.setText(notice.getAuthor() + "  " + notice.getCreatedAt());
            content.setText(notice.getContent());
        }else if (type==2){
            message = (Message) getIntent().getSerializableExtra("msg");
            contentTitle.setText(message.getMsgTitle());
            time.setText(message.getMsgSource() + "  " + message.getCreateTime());
            content.setText(message.getMsgContent());
        }

        registerResultReceiver();
    }


    /**
     * 查询详情并显示
     */
    private void registerResultReceiver() {
        Map<String, String> map = new HashMap<>();
        // The code key is added only when a notice came in; for type 2 the map stays empty and is
        // not sent.
        if (notice != null) {
            map.put("code", notice.getCode());
        }
        if (type == 0) {
            // 公告
            NetWorks.queryNoticeDetail(true, map, new SingleCallBack<Notice>() {
                @Override
                public void onResult(Notice notice) {
                    handleNotice(notice);
                }
                // The parameter is the server response and shadows the notice field. The views
                // change only if it succeeded; otherwise the intent's values remain.
                protected void handleNotice(Notice notice) {
                    if (notice.isSucceed()) {
                        contentTitle.setText(notice.getTitle());
                        time.setText(notice.getAuthor() + "  " + notice.getPublicAt());
                        content.setText(Html.fromHtml(notice.getContent()));
                    }
                }
            });
        } else if (type == 1) {
            NetWorks.queryProtocolDetail(true, map, new SingleCallBack<Notice>() {
                @Override
                public void onResult(Notice notice) {
                    handleNotice(notice);
                }

                protected void handleNotice(Notice notice) {
                    if (notice.isSucceed()) {
                        // Protocol responses are not rendered on this screen; the reply's title
                        // and HTML URL go to IntentUtil.startWeb.
                        IntentUtil.startWeb(context, notice.getTitle(), notice.getHtmlUrl());
                    }
                }
            });
        }
            else if (type == 2){
                // Messages need no request. The body is set again through Html.fromHtml so any
                // markup in it is rendered, and the time line switches to msgDate.
                contentTitle.setText(message.getMsgTitle());
                time.setText(message.getMsgSource() + "  " + message.getMsgDate());
                content.setText(Html.fromHtml(message.getMsgContent()));
            }
        }
}
