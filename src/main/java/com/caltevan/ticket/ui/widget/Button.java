/*
 * Compound button that inflates an icon, a label and a badge into itself and routes clicks through
 * its inner linear layout. Every setResource overload sets the icon and the text colour and hides
 * the badge. Overloads taking num show the badge only for num > 0, and overloads taking a listener
 * attach it to the inner layout.
 */
package com.caltevan.ticket.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;

public class Button extends RelativeLayout {
    private LinearLayout buttonLayout;
    private ImageView iconView;
    private TextView textView;
    private BadgeView badgeView;

    public Button(Context context) {
        super(context);
        initViews(context);
    }

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public Button(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Every constructor calls this right after super, so the four child references exist before
     * any setter runs.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.button, this, true);
        buttonLayout = (LinearLayout) findViewById(R.id.layout_button);
        iconView = (ImageView) findViewById(R.id.button_icon);
        textView = (TextView) findViewById(R.id.button_text);
        badgeView = (BadgeView) findViewById(R.id.message_number);
    }

    public void setResource(int id, int resource, int color) {
        iconView.setImageResource(id);
        textView.setText(resource);
        textView.setTextColor(getResources().getColor(color));
        badgeView.setVisibility(View.GONE);
    }

    /**
     * This overload leaves the label text as it was.
     */
    public void setResource(int id, int color) {
        iconView.setImageResource(id);
        textView.setTextColor(getResources().getColor(color));
        badgeView.setVisibility(View.GONE);
    }

    public void setResource(int id, int resource, int color, int num) {
        this.setResource(id, resource, color);
        // A count of zero or less leaves the badge hidden by the base call above.
        if (num > 0) {
            badgeView.setVisibility(View.VISIBLE);
            badgeView.setText(num);
        }
    }

    public void setResource(int id, int resource, int color, OnClickListener listener) {
        this.setResource(id, resource, color);
        buttonLayout.setOnClickListener(listener);
    }

    public void setResource(int id, int resource, int color, int num, OnClickListener listener) {
        this.setResource(id, resource, color, listener);
        if (num > 0) {
            badgeView.setVisibility(View.VISIBLE);
            badgeView.setText(num);
        }
    }

    /**
     * The listener goes on the inner layout; View's own setOnClickListener on this widget is a
     * separate listener.
     */
    public void setOnclickListener(OnClickListener listener){
        buttonLayout.setOnClickListener(listener);
    }

}
