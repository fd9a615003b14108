/*
 * No-ticket view for a shift list: inflates its layout and lets callers set the message, set the
 * retry label and attach the retry click through getAgainView.
 */
package com.caltevan.ticket.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;

/**
 * 班次无票
 */
public class NoTicketShiftView extends LinearLayout {
    private TextView textView,againView;

    public NoTicketShiftView(Context context) {
        super(context);
        init(context);
    }

    public NoTicketShiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NoTicketShiftView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context){
        // Views are looked up right after inflating into this view, so setText and setButtonText
        // work as soon as the constructor returns.
        LayoutInflater.from(context).inflate(R.layout.widget_no_ticket_shift_data,this,true);
        againView= (TextView) findViewById(R.id.ticket_shift_again);
        textView= (TextView) findViewById(R.id.ticket_shift_text);
    }

    public void setText(String text){
        textView.setText(text);
    }

    /**
     * No click listener is set here; the caller owns the retry action.
     */
    public TextView getAgainView() {
        return againView;
    }

    public void setButtonText(String text){
        againView.setText(text);
    }

}
