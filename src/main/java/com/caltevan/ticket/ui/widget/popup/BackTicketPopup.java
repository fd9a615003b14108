/*
 * Shows a notice popup whose body text is rendered as HTML. The cancel view dismisses it, while
 * the confirm view does nothing until the caller sets its action through setEnsureOnClickListener.
 */
package com.caltevan.ticket.ui.widget.popup;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;

/**
 * 描述：回票提示
 */

public class BackTicketPopup extends PopupPaul {

    private TextView contentView,ensureView;

    public BackTicketPopup(View view, int w, int h) {
        super(view, w, h, 0, true);
        setOutSideCancelable();
        bindKeyListener();
    }

    private void bindKeyListener() {

        contentView = (TextView) popupPanel.findViewById(R.id.popup_back_ticket_content);
        ensureView = (TextView) popupPanel.findViewById(R.id.popup_back_ticket_ensure);

        popupPanel.findViewById(R.id.popup_back_ticket_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setContentText(String text) {
        // Html.fromHtml renders markup in the text, so tags are applied instead of being shown
        // literally.
        contentView.setText(Html.fromHtml(text));
    }

    public void setEnsureOnClickListener(View.OnClickListener listener) {
        ensureView.setOnClickListener(listener);
    }
}
