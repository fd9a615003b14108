/*
 * Builds a popup for choosing a train speed option. The constructor gives the list a vertical
 * layout and an item touch listener, and adds click listeners on a submit control and a back
 * control, each given this popup. No adapter is set here; speedAdapter, speedList and listener are
 * public fields for callers to fill. The callback hands back a single SpeedInfo.
 */
package com.caltevan.ticket.expand.grab.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainDetail;
import com.caltevan.ticket.expand.grab.adapter.ChoiceGrabTicketSpeedAdapter;

import g3.AddPassengerClickListener;

import java.util.List;

import p6.SpeedItemTouchListener;
import p6.ConcatUtil;

import n4.FreeInsuranceToggleListener;

public final class ChoiceGrabTicketSpeedPopup extends ConcatUtil {

    public ChoiceGrabTicketSpeedAdapter speedAdapter;
    public List<TrainDetail.SpeedInfo> speedList;
    public OnChoiceGrabTicketSpeedListener listener;
    public RecyclerView speedListView;

    public interface OnChoiceGrabTicketSpeedListener {
        void onSpeedChoice(TrainDetail.SpeedInfo trainSpeed);
    }

    public ChoiceGrabTicketSpeedPopup(Context context, View contentView) {
        super(contentView, 0);

        // Needed only to attach its click listener, so it stays a local.
        TextView submitView = rootView.findViewById(R.id.grab_ticket_choice_speed_submit);
        speedListView = rootView.findViewById(R.id.grab_ticket_choice_speed_list);
        speedListView.setLayoutManager(new LinearLayoutManager(context));
        speedListView.addOnItemTouchListener(new SpeedItemTouchListener(this));

        submitView.setOnClickListener(new FreeInsuranceToggleListener(3, this));
        rootView.findViewById(R.id.grab_ticket_choice_speed_back).setOnClickListener(new AddPassengerClickListener(5, this));
    }

}
