/*
 * Shows one train schedule as a row with its route and lowest price. Every constructor inflates
 * the layout, and setText fills both text fields from a TicketShiftResult.TrainSchedule.
 */
package com.caltevan.ticket.ui.widget.view;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.TicketShiftResult;

public class TicketShiftTrainView extends LinearLayout {

    private TextView lineText,priceText;

    public TicketShiftTrainView(Context context) {
        super(context);
        initView(context);
    }

    public TicketShiftTrainView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TicketShiftTrainView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ticket_shift_train,this,true);
        lineText = view.findViewById(R.id.ticket_shift_train_line);
        priceText = view.findViewById(R.id.ticket_shift_train_price);
    }

    public void setText(TicketShiftResult.TrainSchedule schedule) {
        // The route reads as the from-station, a dash, then the to-station, for example A—B.
        // schedule must not be null, since its getters are called on it directly.
        lineText.setText(schedule.getFromStation() + "—" + schedule.getToStation());
        priceText.setText(schedule.getMinPrice());
    }
}
