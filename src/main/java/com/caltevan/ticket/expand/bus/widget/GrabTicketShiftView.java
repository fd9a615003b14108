/*
 * Draws a two-tab switcher, left and right, where each tab has a label and an underline and the
 * left tab also has a notice line. Every constructor calls initView, which inflates the tab layout
 * into this LinearLayout and caches the child views and the context. setChecked then recolors
 * those cached views to mark one tab as selected. The two tab containers are exposed through
 * getters.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.caltevan.ticket.client.R;

public class GrabTicketShiftView extends LinearLayout {

    /**
     * Filled in by initView, which every constructor calls, so these are set by the time
     * construction returns.
     */
    public TextView leftTab,rightTab,leftNotice,leftLine,rightLine;

    public LinearLayout rightLayout,leftLayout;
    /**
     * Kept for the ContextCompat.getColor lookups in setChecked.
     */
    public Context context;

    public GrabTicketShiftView(Context context) {
        super(context);
        initView(context);
    }

    public GrabTicketShiftView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GrabTicketShiftView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context){
        this.context = context;
        // attachToRoot is true, so the layout's views become children of this view and the
        // findViewById calls below can reach them.
        LayoutInflater
                .from(context)
                .inflate(R.layout.widget_grab_ticket_shift_tab, this,true);
        leftTab = findViewById(R.id.grab_ticket_tab_left);
        leftNotice = findViewById(R.id.grab_ticket_tab_left_notice);
        leftLine = findViewById(R.id.grab_ticket_tab_left_line);
        rightTab = findViewById(R.id.grab_ticket_tab_right);
        rightLine = findViewById(R.id.grab_ticket_tab_right_line);

        rightLayout = findViewById(R.id.layout_grab_ticket_tab_right);
        leftLayout = findViewById(R.id.layout_grab_ticket_tab_left);
    }

    public LinearLayout getLeftLayout(){
        return leftLayout;
    }


    public LinearLayout getRightLayout(){
        return rightLayout;
    }

    /**
     * Position 0 paints the left label, notice and underline in ticket_title and resets the right
     * tab to black text with a white underline; position 1 does the reverse, and any other value
     * changes nothing and keeps the previous colors. For example, setChecked(1) after
     * setChecked(0) turns both left texts black and the left underline white, and paints the right
     * label and underline ticket_title.
     */
    public void setChecked(int position){
        if(position == 0){
            leftTab.setTextColor(ContextCompat.getColor(context, R.color.ticket_title));
            leftNotice.setTextColor(ContextCompat.getColor(context, R.color.ticket_title));
            leftLine.setBackgroundColor(ContextCompat.getColor(context, R.color.ticket_title));

            rightLine.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            rightTab.setTextColor(ContextCompat.getColor(context, R.color.black));
        }else if(position == 1){
            leftTab.setTextColor(ContextCompat.getColor(context, R.color.black));
            leftNotice.setTextColor(ContextCompat.getColor(context, R.color.black));
            leftLine.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

            rightTab.setTextColor(ContextCompat.getColor(context, R.color.ticket_title));
            rightLine.setBackgroundColor(ContextCompat.getColor(context, R.color.ticket_title));
        }
    }
}
