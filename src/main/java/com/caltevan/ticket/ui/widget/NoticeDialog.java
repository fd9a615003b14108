/*
 * Notice dialog with a title, an HTML-rendered scrolling message and one button that cancels it.
 * Construction inflates the layout at a fixed width and caps the message height so longer text
 * scrolls. Callers adjust the title, message and gravity through setters, then call showDialog,
 * which restarts a dialog that is already showing.
 */
package com.caltevan.ticket.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.service.interfaces.LinkMovementMethodImpl;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.util.Dip;
import com.caltevan.ticket.util.TextUtil;

public class NoticeDialog extends Dialog {
    private TextView titleView;
    private TextView contentView;
    private TextView clickButton;

    public NoticeDialog(Context context, String message) {
        super(context, R.style.dialog);
        // A transparent window background leaves only the inflated layout visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setCanceledOnTouchOutside(false);
        initView(context, message);
    }

    public NoticeDialog(Context context) {
        super(context, R.style.dialog);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setCanceledOnTouchOutside(false);
        // An empty message shows blank content until setContentText is called.
        initView(context, "");
    }

    public TextView getTitleText() {
        return titleView;
    }

    private void initView(Context context, String message) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.popup_notice, null);
        titleView = (TextView) view.findViewById(R.id.popup_notice_title);
        contentView = (TextView) view.findViewById(R.id.popup_notice_content);
        clickButton = (TextView) view.findViewById(R.id.click_popup_notice);

        // The message is parsed as HTML, and LinkMovementMethodImpl's shared instance receives
        // touches on it. The scrolling movement method lets text beyond the 350 dp maximum height
        // scroll.
        contentView.setText(Html.fromHtml(message));
        contentView.setOnTouchListener(LinkMovementMethodImpl.getInstance());
        contentView.setGravity(Gravity.LEFT);
        contentView.setMaxHeight(Dip.dip2px(context, 350));
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());

        clickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        // Width is MyApplication's reported width minus 60; height wraps the content.
        setContentView(view, new ViewGroup.LayoutParams(MyApplication.getInstance().getWidth() - 60,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    public void setTitleText(String title) {
        // Hiding is one-way here. A later non-empty title is set but stays hidden until
        // setTitleVisible(View.VISIBLE) is called.
        if (TextUtil.isEmptyString(title)) {
            setTitleVisible(View.GONE);
        }
        titleView.setText(title);
    }

    public TextView getClickButton() {
        return clickButton;
    }

    public void setTitleVisible(int t) {
        titleView.setVisibility(t);
    }

    public void setContentText(String str) {
        // Replacing the content reapplies the touch listener; the movement method and gravity set
        // earlier stay as they were.
        contentView.setText(Html.fromHtml(str));
        contentView.setOnTouchListener(LinkMovementMethodImpl.getInstance());
    }

    public void setContentGravity(int g) {
        contentView.setGravity(g);
    }

    public void showDialog() {
        if (isShowing()) cancel();
        show();
    }
}
