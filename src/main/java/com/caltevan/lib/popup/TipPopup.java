package com.caltevan.lib.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltevan.lib.R;

/**
 * A tip sheet at the bottom of the screen over a dimmed background: a title, the tip text and a
 * close button. A tap on the dimmed area or the button closes it.
 */
public class TipPopup extends PopupWindow {

    public final TextView titleText;
    public final TextView contentText;

    public TipPopup(Context context) {
        super(context);
        ViewGroup root = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.popup_lib_tip, null);
        titleText = root.findViewById(R.id.popup_lib_tip_title);
        contentText = root.findViewById(R.id.popup_lib_tip_content);
        root.setOnClickListener(v -> dismiss());
        root.findViewById(R.id.popup_lib_tip_close).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.popup_lib_tip_layout).setOnClickListener(v -> { });
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setClippingEnabled(false);
    }
}
