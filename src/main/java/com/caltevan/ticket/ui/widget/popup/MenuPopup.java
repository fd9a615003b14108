/*
 * Popup that shows a title and a scrollable message, with a "知道了" (Got it) button that runs the
 * caller's listener. Taps outside close it. The shorter constructor only turns on outside-tap
 * closing and wires no views.
 */
package com.caltevan.ticket.ui.widget.popup;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;

public class MenuPopup extends PopupPaul {
    private TextView titleView;
    private TextView contentView;

    public MenuPopup(View contentView, int width, int height, int animationStyle) {
        super(contentView, width, height, animationStyle, true);
        setOutSideCancelable();
    }

    public MenuPopup(Context context, View contentView, String title, String content,
                     int width, int height, View.OnClickListener listener) {
        super(contentView, width, height, 0, true);
        setOutSideCancelable();
        titleView = super.popupPanel.findViewById(R.id.popup_menu_title);
        titleView.setText(title);
        this.contentView = super.popupPanel.findViewById(R.id.popup_menu_content);
        // Lets a long message scroll inside the TextView.
        this.contentView.setMovementMethod(new ScrollingMovementMethod());
        // Turns "</br>" and "<br/>" into line breaks, so "a<br/>b" shows on two lines. Any other
        // markup is shown as written.
        this.contentView.setText(content.replace("</br>", "\n").replace("<br/>", "\n"));
        TextView ensure = super.popupPanel.findViewById(R.id.popup_menu_ensure);
        ensure.setText("知道了");
        ensure.setOnClickListener(listener);
    }

}
