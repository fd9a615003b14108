/*
 * Builds a dark rounded box holding a 40 dp spinner and a hidden message line, shown as a dialog
 * in the library's dialog style. showLoading and dismissLoading check the showing state first, so
 * repeated calls from several requests never show or dismiss twice.
 */
package com.caltevan.lib.popup.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ProgressBar;

import com.caltevan.lib.R;
import com.caltevan.lib.util.Dip;

/**
 * A small loading dialog with a spinner in the middle of the screen.
 */
public class LoadingDialog extends Dialog {

    /**
     * Kept so showLoading can check whether the owning activity is finishing.
     */
    private final Context ownerContext;
    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.lib_dialog);
        this.ownerContext = context;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundResource(R.drawable.shape_black_alpha_8);
        int padding = Dip.dip2px(20);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context), new LinearLayout.LayoutParams(Dip.dip2px(40), Dip.dip2px(40)));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // Hidden until setText, so by default the box holds only the spinner.
        messageView.setVisibility(View.GONE);
        layout.addView(messageView);
        setContentView(layout);
    }

    /** Shows the dialog unless its activity is finishing. */
    public void showLoading() {
        // A context that is not an activity skips this check.
        if (ownerContext instanceof Activity && ((Activity) ownerContext).isFinishing()) {
            return;
        }
        if (!isShowing()) {
            show();
        }
    }

    /** A line of text under the spinner, e.g. download progress. */
    public void setText(String text) {
        // Once visible, the line stays visible, even when later set to empty text.
        messageView.setText(text);
        messageView.setVisibility(View.VISIBLE);
    }

    public void dismissLoading() {
        if (isShowing()) {
            dismiss();
        }
    }
}
