/*
 * Draws a three-tab sort bar for station, time and price, and reports taps to an optional listener
 * as a tab index and a direction. The tapped tab is highlighted and the others go white through
 * resetSortState. The time and price tabs each keep their own toggle that flips on every tap, so
 * their direction survives taps on other tabs. clearScreenView returns all tabs and both toggles
 * to the starting state. Without a listener, taps only change the visuals.
 */
package com.caltevan.ticket.ui.widget.view;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;

public class TicketShiftScreenView extends LinearLayout {

    private Context context;
    /**
     * Each is 0 or 1. After a tap, 0 means sort downward and 1 upward. Starting from 0, the first
     * tap gives 1 (up) and the second gives 0 (down).
     */
    private int timeSortToggle = 0, priceSortToggle = 0;
    private TextView sortStationText,sortTimeText,sortPriceText;
    private ImageView sortStationIcon,sortTimeIcon,sortPriceIcon;
    private LinearLayout sortStationLayout, sortTimeLayout, sortPriceLayout;
    private OnTicketShiftScreenListener listener;

    public TicketShiftScreenView(Context context) {
        super(context);
        initView(context);
    }

    public TicketShiftScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TicketShiftScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setOnScreenListener(OnTicketShiftScreenListener listener){
        this.listener = listener;
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_ticket_shift_screen, this, true);
        sortStationLayout = findViewById(R.id.layout_ticket_shift_sort_station);
        sortTimeLayout = findViewById(R.id.layout_ticket_shift_sort_time);
        sortPriceLayout = findViewById(R.id.layout_ticket_shift_sort_price);
        sortStationIcon = findViewById(R.id.ticket_shift_sort_station_icon);
        sortTimeIcon = findViewById(R.id.ticket_shift_sort_time_icon);
        sortPriceIcon = findViewById(R.id.ticket_shift_sort_price_icon);
        sortStationText = findViewById(R.id.ticket_shift_sort_station);
        sortTimeText = findViewById(R.id.ticket_shift_sort_time);
        sortPriceText = findViewById(R.id.ticket_shift_sort_price);
        // The station tab has no direction: it always reports index 0 with down false.
        sortStationLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                resetSortState();
                sortStationText.setTextColor(ContextCompat.getColor(context, R.color.shift_text_menu_pass));
                sortStationIcon.setImageResource(R.mipmap.screen_blue);
                if(listener != null){
                    listener.onScreen(0,false);
                }
            }
        });
        sortTimeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                resetSortState();
                // The toggle flips before the listener is called, so the direction reported is the
                // one for the new state.
                timeSortToggle = (timeSortToggle + 1) % 2;
                boolean sortToggle = timeSortToggle == 0;
                if(sortToggle){
                    sortTimeIcon.setImageResource(R.mipmap.arrow_blue_down);
                } else {
                    sortTimeIcon.setImageResource(R.mipmap.arrow_blue_up);
                }
                sortTimeText.setTextColor(ContextCompat.getColor(context, R.color.shift_text_menu_pass));
                if(listener != null){
                    listener.onScreen(1,sortToggle);
                }
            }
        });
        sortPriceLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                resetSortState();
                priceSortToggle = (priceSortToggle + 1) % 2;
                boolean sortToggle = priceSortToggle == 0;
                if(sortToggle){
                    sortPriceIcon.setImageResource(R.mipmap.arrow_blue_down);
                } else {
                    sortPriceIcon.setImageResource(R.mipmap.arrow_blue_up);
                }
                sortPriceText.setTextColor(ContextCompat.getColor(context, R.color.shift_text_menu_pass));
                if(listener != null){
                    listener.onScreen(2,sortToggle);
                }
            }
        });
    }

    public void clearScreenView(){
        sortPriceText.setTextColor(ContextCompat.getColor(context, R.color.WHITE));
        sortTimeText.setTextColor(ContextCompat.getColor(context, R.color.WHITE));
        sortStationText.setTextColor(ContextCompat.getColor(context, R.color.WHITE));
        sortStationIcon.setImageResource(R.mipmap.screen);
        // Toggles go back to 0 so the next tap on time or price sorts up, which matches the white
        // up arrows set here.
        timeSortToggle = 0;
        priceSortToggle = 0;
        sortTimeIcon.setImageResource(R.mipmap.arrow_white_up);
        sortPriceIcon.setImageResource(R.mipmap.arrow_white_up);
    }

    private void resetSortState(){
        sortPriceText.setTextColor(ContextCompat.getColor(context, R.color.WHITE));
        sortTimeText.setTextColor(ContextCompat.getColor(context, R.color.WHITE));
        sortStationText.setTextColor(ContextCompat.getColor(context, R.color.WHITE));
        sortStationIcon.setImageResource(R.mipmap.screen);
        // Inactive arrows preview the direction the next tap would pick. A toggle of 1 flips to 0
        // on the next tap, which is down, so a white down arrow shows; a toggle of 0 shows a white
        // up arrow. For the tab being tapped, its click handler redraws the icon right after this
        // call.
        boolean timeSortDown = (timeSortToggle + 1) % 2 == 0;
        boolean priceSortDown = (priceSortToggle + 1) % 2 == 0;
        if(timeSortDown){
            sortTimeIcon.setImageResource(R.mipmap.arrow_white_down);
        } else {
            sortTimeIcon.setImageResource(R.mipmap.arrow_white_up);
        }
        if(priceSortDown){
            sortPriceIcon.setImageResource(R.mipmap.arrow_white_down);
        } else {
            sortPriceIcon.setImageResource(R.mipmap.arrow_white_up);
        }
    }

    /**
     * position is 0 for station, 1 for time and 2 for price; down is always false for station and
     * follows the tab's toggle otherwise.
     */
    public interface OnTicketShiftScreenListener{
        void onScreen(int position, boolean down);
    }
}
