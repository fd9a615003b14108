/*
 * Row view that inflates the passenger-info layout into itself and puts the given title text and
 * value text into its two text views.
 */
package com.caltevan.ticket.expand.eticket.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.ticket.client.R;

public class ETicketPassengerView extends LinearLayout {
    /**
     * This constructor inflates nothing and leaves an empty LinearLayout.
     */
    public ETicketPassengerView(Context context) {
        super(context);
    }

    public ETicketPassengerView(Context context, String titles, String values) {
        super(context);
        // Attaching the inflated layout to this view is what lets the findViewById calls below
        // find the two text views.
        LayoutInflater.from(context).inflate(R.layout.widget_eticket_passenger_info,this,true);
        TextView tv_passenger_info_titles = findViewById(R.id.tv_passenger_info_titles);
        tv_passenger_info_titles.setText(titles);

        TextView tv_passenger_info_values = findViewById(R.id.tv_passenger_info_values);
        tv_passenger_info_values.setText(values);
    }
}
