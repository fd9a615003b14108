/*
 * Layout that inflates a notice layout into itself and keeps only its text view, whose content
 * setNoticeText replaces. Both constructors require an attribute set and share the same inflation.
 */
package com.caltevan.ticket.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;

public class NoticeView extends LinearLayout {
    private TextView  textView;
    private Context   context;

    public NoticeView(Context context,  AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(attrs);
    }

    public NoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(attrs);
    }

    private void initView(AttributeSet attrs){
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this layout makes the inflated views its children, so findViewById on this
        // finds the text view.
        inflater.inflate(R.layout.include_notice,this,true);
        textView=(TextView)findViewById(R.id.include_notice_text);
    }

    /**
     * 设置文本内容
     */
    public void setNoticeText(String s){
        textView.setText(s);
    }

}
