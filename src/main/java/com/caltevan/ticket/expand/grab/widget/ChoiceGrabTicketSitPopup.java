/*
 * Builds a seat-type choice popup on the superclass's root view. The caller's seat list becomes
 * seatList and feeds a vertical RecyclerView through GrabTicketChoiceSitAdapter. Click listeners
 * go on a back control and a second click control, and an item touch listener goes on the list;
 * each is given this popup. The OnGrabTicketChoiceSitListener field is left for callers to assign.
 */
package com.caltevan.ticket.expand.grab.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainShiftSeatInfo;
import com.caltevan.ticket.expand.grab.adapter.GrabTicketChoiceSitAdapter;

import java.util.ArrayList;
import java.util.List;

import p6.SeatTouchListener;
import p6.ConcatUtil;

import t5.CloseClickListener;

import y3.FreeInsuranceLayoutClickListener;

public final class ChoiceGrabTicketSitPopup extends ConcatUtil {

    public final Context context;
    public GrabTicketChoiceSitAdapter seatAdapter;
    public final List<TrainShiftSeatInfo> seatList;
    public OnGrabTicketChoiceSitListener listener;

    public interface OnGrabTicketChoiceSitListener { void onSitChecked(List<TrainShiftSeatInfo> list); }

    public ChoiceGrabTicketSitPopup(View contentView, Context context, ArrayList list) {
        // Unlike the date and shift popups, this uses the two-argument superclass constructor,
        // passing 0.
        super(contentView, 0);
        this.context = context;
        // The caller's list is stored by reference, not copied, and the adapter is constructed
        // from that same reference.
        seatList = list;
        rootView.findViewById(R.id.grab_ticket_sit_back).setOnClickListener(new CloseClickListener(5, this));
        rootView.findViewById(R.id.click_grab_ticket_sit).setOnClickListener(new FreeInsuranceLayoutClickListener(8, this));
        RecyclerView recyclerView = rootView.findViewById(R.id.choice_grab_ticket_sit_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // VERTICAL is already LinearLayoutManager's default; this call only states it.
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        seatAdapter = new GrabTicketChoiceSitAdapter(list);
        recyclerView.setAdapter(seatAdapter);
        recyclerView.addOnItemTouchListener(new SeatTouchListener(this));

    }


}
