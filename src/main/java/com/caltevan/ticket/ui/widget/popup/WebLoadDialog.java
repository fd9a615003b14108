/*
 * Undimmed loading dialog that closes on an outside tap but ignores the back key, and only shows
 * or hides when its context matches the context held by MyApplication.
 */
package com.caltevan.ticket.ui.widget.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.MyApplication;

public class WebLoadDialog extends Dialog {

    private Context context;

    public WebLoadDialog(Context context) {
        super(context, R.style.dialog);
        this.getWindow().setDimAmount(0.0f);
        this.context = context;
        this.setCanceledOnTouchOutside(true);
        initView(context);
    }

    private void initView(Context ctx) {
        View popupPanel = LayoutInflater.from(ctx).inflate(R.layout.dialog_web_load, null);
        setContentView(popupPanel);
    }

    public void showLoading() {
        // Contexts are compared by hashCode; when they differ the call does nothing. A dialog
        // already showing is dismissed and then shown again.
        if (context.hashCode() == MyApplication.getInstance().getContext().hashCode()) {
            if (isShowing()) {
                dismiss();
            }
            show();
        }
    }

    public void dismissLoading() {
        if (isShowing()&&context.hashCode()==MyApplication.getInstance().getContext().hashCode()) {
            dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so it cannot close the dialog; other keys go to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
