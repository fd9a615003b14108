/*
 * Builds a date-picking popup on the root view that the superclass holds. The constructor finds
 * the date RecyclerView and gives it a vertical layout. It also wires click listeners on a menu
 * control and a back control, each given this popup. The adapter and the
 * OnGrabTicketChoiceDateListener callback are public fields left for callers to assign.
 */
package com.caltevan.ticket.expand.grab.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainDateInfo;
import com.caltevan.ticket.expand.grab.adapter.ChoiceGrabTicketDateAdapter;

import java.util.List;

import k4.CloseClickListener;

import n4.ClickListenerEight;

import p6.ConcatUtil;

public final class  ChoiceGrabTicketDatePopup extends ConcatUtil {

    public final Context context;
    /**
     * Not set by this constructor, so it stays null until assigned from outside.
     */
    public ChoiceGrabTicketDateAdapter dateAdapter;
    public RecyclerView dateList;
    public OnGrabTicketChoiceDateListener listener;

    public ChoiceGrabTicketDatePopup(Context context, View contentView) {
        super(contentView);
        this.context = context;
        dateList = rootView.findViewById(R.id.grab_ticket_choice_date_list);
        dateList .setLayoutManager(new LinearLayoutManager(context));

        rootView.findViewById(R.id.grab_ticket_choice_date_menu).setOnClickListener(new ClickListenerEight(7, this));
        rootView.findViewById(R.id.grab_ticket_choice_date_back).setOnClickListener(new CloseClickListener(5, this));
    }

    public interface OnGrabTicketChoiceDateListener {
        void onDateChecked(List<TrainDateInfo> dateInfoList);
    }

}
