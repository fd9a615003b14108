/*
 * Wraps the include_notice layout in a LinearLayout whose one setter puts a string into its text
 * view.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.ticket.client.R;

/**
 * Only constructors that take an AttributeSet exist; both inflate the layout into this view and
 * cache the text view.
 */
public class NoticeView extends LinearLayout {

    public TextView noticeText;
    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.include_notice,this,true);
        noticeText = findViewById(R.id.include_notice_text);
    }

    public NoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.include_notice,this,true);
        noticeText = findViewById(R.id.include_notice_text);
    }

    public void setNoticeText(String notice){
        noticeText.setText(notice);
    }

}
