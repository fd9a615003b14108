/*
 * Modal dialog that shows a notice message from the dialog_grab_notice layout. Both constructors
 * clear the window background and turn off closing by an outside touch, so the click view wired in
 * initViews is the on-screen way to close it. The message is set at construction or later through
 * getContentText.
 */
package com.caltevan.ticket.ui.widget.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.util.Dip;

public class GrabNoticeDialog extends Dialog {
    private TextView contentView;
    private TextView clickView;

    public GrabNoticeDialog(Context context, String msg) {
        super(context, R.style.dialog);
        Window dialogWindow = getWindow();
        // A transparent window background lets the layout's own background and shape show.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        this.setCanceledOnTouchOutside(false);
        initViews(context, msg);

    }

    public GrabNoticeDialog(Context context) {
        super(context, R.style.dialog);
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        this.setCanceledOnTouchOutside(false);
        initViews(context, "");
    }

    private void initViews(Context context, String msg) {
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_grab_notice, null);
        contentView = layout.findViewById(R.id.dialog_grab_notice_content);
        clickView = layout.findViewById(R.id.click_dialog_grab_notice_content);
        contentView.setText(msg);
        // Long messages stop growing the dialog at 350dp, converted to pixels.
        contentView.setMaxHeight(Dip.dip2px(context, 350));
        clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        this.setContentView(layout);

    }

    public TextView getContentText() {
        return contentView;
    }

    public void showDialog() {
        // Cancels first if the dialog is already showing, then shows it again.
        if (isShowing()) {
            cancel();
        }
        show();
    }
}
