/*
 * Shows a rule text under a title, drawn as HTML in a WebView, in a popup whose confirm image uses
 * a click handler from the caller.
 */
package com.caltevan.ticket.ui.widget.popup;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;

public class RulePopup extends PopupPaul{

    private TextView titleView;
    private WebView contentView;
    public RulePopup(View contentView, int width, int height, int animationStyle) {
        // Focusable through the base constructor, then setOutSideCancelable turns touches outside
        // off and lets all keys through.
        super(contentView, width, height, animationStyle, true);
        setOutSideCancelable();
    }

    public RulePopup(Context context, View contentView, String title,String mes,int width, int height, View.OnClickListener listener) {
        super(contentView, width, height, 0, true);
        setOutSideCancelable();
        setClippingEnabled(false);
        titleView = (TextView)popupPanel.findViewById(R.id.popup_rule_title);
        titleView.setText(title);
        this.contentView = (WebView)popupPanel.findViewById(R.id.popup_rule_content);
        // The message is loaded as UTF-8 HTML text with an empty base URL, and over-scroll is then
        // turned off.
        this.contentView.loadDataWithBaseURL("", mes, "text/html", "UTF-8", "");
        this.contentView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        ImageView recharge = (ImageView)popupPanel.findViewById(R.id.popup_rule_ensure);
        // The caller's listener is the only handler here; the popup does not dismiss itself on
        // this click.
        recharge.setOnClickListener(listener);
    }
}
