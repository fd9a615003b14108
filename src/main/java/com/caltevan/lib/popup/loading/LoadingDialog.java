package com.caltevan.lib.popup.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.caltevan.lib.R;
import com.caltevan.lib.util.Dip;

/**
 * A small loading dialog with a spinner in the middle of the screen.
 */
public class LoadingDialog extends Dialog {

    private final Context ownerContext;

    public LoadingDialog(Context context) {
        super(context, R.style.lib_dialog);
        this.ownerContext = context;
        FrameLayout layout = new FrameLayout(context);
        layout.setBackgroundResource(R.drawable.shape_black_alpha_8);
        int padding = Dip.dip2px(20);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context), new FrameLayout.LayoutParams(Dip.dip2px(40), Dip.dip2px(40), Gravity.CENTER));
        setContentView(layout);
    }

    /** Shows the dialog unless its activity is finishing. */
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
