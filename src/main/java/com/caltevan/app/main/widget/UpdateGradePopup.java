/*
 * Full-screen update popup showing a code line and a scrollable content text, with a cancel icon
 * and a confirm button. Both buttons get click handler objects built with code 0x00 and this
 * popup. Callers fill codeText and contentText and set listener to receive confirm or cancel.
 */
package com.caltevan.app.main.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;

import callback.LocationClickListener;
import callback.PopupDeleteClickListener;

/**
 * @desc 版本更新
 */
public final class UpdateGradePopup extends PopupWindow {

    public final View contentView;

    public TextView codeText;
    public TextView contentText;
    public ImageView cancelView;

    public OnDialogListener listener;

    @SuppressLint("InflateParams")
    public UpdateGradePopup(Activity activity) {
        super(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        this.contentView = activity.getLayoutInflater().inflate(R.layout.popup_ticket_update, null);
        this.setContentView(this.contentView);
        this.setClippingEnabled(false);
        this.codeText = this.contentView.findViewById(R.id.popup_update_code);
        this.contentText = this.contentView.findViewById(R.id.popup_update_content);
        // Lets text longer than the view scroll inside it instead of being cut off.
        this.contentText.setMovementMethod(new ScrollingMovementMethod());
        this.contentText.setGravity(Gravity.CENTER_VERTICAL);
        this.cancelView = this.contentView.findViewById(R.id.popup_update_cancel);
        this.cancelView.setOnClickListener(new PopupDeleteClickListener(0x00, this));
        TextView confirmView = this.contentView.findViewById(R.id.popup_update_ensure);
        confirmView.setOnClickListener(new LocationClickListener(0x00, this));

    }

    public interface OnDialogListener {
        void confirm();

        void cancel();
    }
}
