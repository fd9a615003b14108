package com.caltevan.ticket.ui.widget.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;

public class EnsurePopup extends PopupPaul {
    private TextView contentView;

    public EnsurePopup(View contentView, int width, int height, int animationStyle) {
        super(contentView, width, height, animationStyle, true);
        setOutSideCancelable();
    }

    public EnsurePopup(Context context, View contentView, String content,
                       int width, int height, View.OnClickListener listener) {
        super(contentView, width, height, 0, true);
        setOutSideCancelable();
        this.contentView = super.popupPanel.findViewById(R.id.popup_delete_content);
        this.contentView.setText(content);
        popupPanel.findViewById(R.id.popup_delete_line).setVisibility(View.GONE);
        popupPanel.findViewById(R.id.popup_delete_cancel).setVisibility(View.GONE);
        ((TextView) popupPanel.findViewById(R.id.popup_delete_ensure)).setText("我知道了");
        // Only the caller's listener runs on this tap, so closing the popup is left to that
        // listener or to an outside tap.
        popupPanel.findViewById(R.id.popup_delete_ensure).setOnClickListener(listener);
    }

    public void setButtonText(String text) {
        // Uses contentView, which only the longer constructor sets, so call this only on popups
        // built that way.
        contentView.setGravity(Gravity.CENTER);
        ((TextView) popupPanel.findViewById(R.id.popup_delete_ensure)).setText(text);
    }

}
