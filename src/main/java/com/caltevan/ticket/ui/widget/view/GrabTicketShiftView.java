/*
 * Draws a two-tab header whose left and right tabs are highlighted by setChecked. Callers fetch
 * the tab layouts through getLeftLayout and getRightLayout to attach their own click handling.
 * They then call setChecked with the chosen index to recolor the titles, the notice and the
 * underlines.
 */
package com.caltevan.ticket.ui.widget.view;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;

public class GrabTicketShiftView extends LinearLayout {
    private Context context;
    private LinearLayout leftLayout,rightLayout;
    private TextView leftTitle,rightTitle,leftLine,leftNotice,rightLine;
    /**
     * The last index passed to setChecked, stored even when it is neither 0 nor 1.
     */
    private int checkedIndex;
    public GrabTicketShiftView(Context context) {
        super(context);
        init(context);
    }

    public GrabTicketShiftView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GrabTicketShiftView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context c) {
        context = c;
        // Inflates into this view so the lookups below find the tab parts; setChecked recolors all
        // of them except the two layouts.
        LayoutInflater.from(context).inflate(R.layout.widget_grab_ticket_shift_tab, this, true);
        leftTitle = (TextView) findViewById(R.id.grab_ticket_tab_left);
        leftNotice = (TextView) findViewById(R.id.grab_ticket_tab_left_notice);
        leftLine = (TextView) findViewById(R.id.grab_ticket_tab_left_line);
        rightTitle = (TextView) findViewById(R.id.grab_ticket_tab_right);
        rightLine = (TextView) findViewById(R.id.grab_ticket_tab_right_line);
        rightLayout = (LinearLayout) findViewById(R.id.layout_grab_ticket_tab_right);
        leftLayout = (LinearLayout) findViewById(R.id.layout_grab_ticket_tab_left);
    }

    public LinearLayout getLeftLayout(){
        return leftLayout;
    }

    public LinearLayout getRightLayout(){
        return rightLayout;
    }

    //设置选中状态
    public void setChecked(int index){
        // Index 0 gives the left title, notice and underline the title color and whitens the right
        // underline. Index 1 does the reverse and turns the left notice black. Any other index
        // changes no colors and leaves the previous highlight.
        checkedIndex = index;
        if(index==0){
            leftTitle.setTextColor(ContextCompat.getColor(context, R.color.title));
            leftNotice.setTextColor(ContextCompat.getColor(context, R.color.title));
            leftLine.setBackgroundColor(ContextCompat.getColor(context, R.color.title));
            // The inactive underline is painted white rather than hidden, so it keeps its space in
            // the layout.
            rightLine.setBackgroundColor(ContextCompat.getColor(context, R.color.WHITE));
            rightTitle.setTextColor(ContextCompat.getColor(context, R.color.BLACK));
        }else if(index==1){
            leftTitle.setTextColor(ContextCompat.getColor(context, R.color.BLACK));
            leftNotice.setTextColor(ContextCompat.getColor(context, R.color.BLACK));
            leftLine.setBackgroundColor(ContextCompat.getColor(context, R.color.WHITE));
            rightTitle.setTextColor(ContextCompat.getColor(context, R.color.title));
            rightLine.setBackgroundColor(ContextCompat.getColor(context, R.color.title));
        }
    }
}
