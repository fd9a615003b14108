/*
 * A full-screen popup with a close icon, a cancel button and a confirm button. Close only
 * dismisses it, while cancel and confirm dismiss it and then notify the optional public listener.
 */
package com.caltevan.base.account.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltevan.base.R;

@SuppressLint("InflateParams")
public final class PerfectSelfPopup extends PopupWindow {

    public interface OnPerfectListener{

        void onCancel();

        void onEnsure();

    }

    public final View contentView;
    public OnPerfectListener listener;

    public PerfectSelfPopup(Activity context){

        // Both dimensions are MATCH_PARENT, so the popup covers the whole anchor area.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        LayoutInflater inflater = context.getLayoutInflater();
        contentView = inflater.inflate(R.layout.popup_lib_perfect_self, null);
        setContentView(contentView);
        setOutsideTouchable(true);

        ImageView closeLayout = contentView.findViewById(R.id.popup_prefect_close);
        TextView cancelLayout = contentView.findViewById(R.id.popup_prefect_cancel);
        TextView confirmLayout = contentView.findViewById(R.id.popup_prefect_ensure);

        // Close dismisses without calling the listener.
        closeLayout.setOnClickListener(view -> dismiss());
        // Dismissal comes before the callback, so the listener runs with the popup already closed;
        // a null listener is simply skipped.
        cancelLayout.setOnClickListener(view -> {
            dismiss();
            if (listener != null){
                listener.onCancel();
            }
        });
        confirmLayout.setOnClickListener(view -> {
            dismiss();
            if (listener != null){
                listener.onEnsure();
            }
        });

        // Lets the full-screen window extend past the screen edges instead of being clipped to
        // them.
        setClippingEnabled(false);

    }

}
