/*
 * Builds a white full-screen dialog with a centred 40 dp spinner. showLoading and dismissLoading
 * work as in LoadingDialog: they show only while the owning activity isn't finishing, and act only
 * when the showing state changes.
 */
package com.caltevan.lib.popup.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.caltevan.lib.R;
import com.caltevan.lib.util.Dip;

/**
 * A full-screen white loading page with a spinner, shown over a page while its content loads.
 */
public class LoadingPage extends Dialog {

    private final Context ownerContext;

    public LoadingPage(Context context) {
        super(context, R.style.lib_dialog);
        this.ownerContext = context;
        FrameLayout layout = new FrameLayout(context);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(new ProgressBar(context), new FrameLayout.LayoutParams(Dip.dip2px(40), Dip.dip2px(40), Gravity.CENTER));
        setContentView(layout);
        // Sizing the window after setContentView makes the dialog cover the screen instead of
        // wrapping the spinner; getWindow can return null, hence the check.
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public void showLoading() {
        if (ownerContext instanceof Activity && ((Activity) ownerContext).isFinishing()) {
            return;
        }
        if (!isShowing()) {
            show();
        }
    }

    public void dismissLoading() {
        if (isShowing()) {
            dismiss();
        }
    }
}
