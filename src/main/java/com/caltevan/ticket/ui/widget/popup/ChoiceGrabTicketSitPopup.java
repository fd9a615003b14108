/*
 * Lets the user toggle any number of seat types in a list and, on confirm, returns the checked
 * ones through OnGrabTicketChoiceSitListener. Every constructor calls bindKeyListener, which wires
 * the back and confirm buttons and builds the adapter over seats. Only the three-argument
 * constructor sets seats, so with the other two it stays null.
 */
package com.caltevan.ticket.ui.widget.popup;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.train.ShiftSeatModel;
import com.caltevan.ticket.ui.adapter.GrabTicketChoiceSitAdapter;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.util.Toast;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ChoiceGrabTicketSitPopup extends PopupPaul {

    private Context context;

    private RecyclerView sitListView;
    private GrabTicketChoiceSitAdapter sitAdapter;

    private OnGrabTicketChoiceSitListener listener;

    public void setOnGrabTicketChoiceSitListener(OnGrabTicketChoiceSitListener listener) {
        this.listener = listener;
    }

    public interface OnGrabTicketChoiceSitListener{
        void onSitChecked(List<ShiftSeatModel> seats);
    }

    public ChoiceGrabTicketSitPopup(View anchor, int flag, int gravity, int offset, boolean focus, Context context) {
        super(anchor, flag, gravity, offset, focus);
        this.context = context;
        bindKeyListener();
    }
    public ChoiceGrabTicketSitPopup(View anchor, int flag, int gravity, boolean focus, Context context) {
        super(anchor, flag, gravity, focus);
        this.context = context;
        bindKeyListener();
    }
    /**
     * Set only by the three-argument constructor, before bindKeyListener runs; the adapter and
     * both handlers use this same list.
     */
    private List<ShiftSeatModel> seats;

    public ChoiceGrabTicketSitPopup(View anchor, Context context,List<ShiftSeatModel> seats) {
        super(anchor, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.context = context;
        this.seats = seats;
        bindKeyListener();
    }


    private void bindKeyListener(){
        Title titleView = (Title) popupPanel.findViewById(R.id.title_popup_choice_grab_ticket_sit);
        titleView.getBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        popupPanel.findViewById(R.id.click_grab_ticket_sit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null or empty list, the confirm button does nothing.
                if (seats != null && seats.size() > 0) {
                    List<ShiftSeatModel> selectSeats = new ArrayList<>();
                    for (ShiftSeatModel model : seats) {
                        if (model.isCheck()) {
                            selectSeats.add(model);
                        }
                    }
                    // At least one checked seat is needed; otherwise a toast is shown and the
                    // popup stays open.
                    if (selectSeats.size() > 0) {
                        if (listener != null) {
                            listener.onSitChecked(selectSeats);
                        }
                        dismiss();
                    } else {
                        Toast.showShortToast(context, R.string.toast_grab_choice_sit_null);
                    }
                }
            }
        });
        sitListView = (RecyclerView)popupPanel.findViewById(R.id.choice_grab_ticket_sit_list);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        sitListView.setLayoutManager(manager);
        sitAdapter = new GrabTicketChoiceSitAdapter(seats);
        sitListView.setAdapter(sitAdapter);
        sitListView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps outside the list bounds, or with no list, are ignored.
                if(seats != null && position < seats.size()){
                    ShiftSeatModel seatModel = seats.get(position);
                    // The tapped row is replaced by a clone carrying the flipped flag, and setData
                    // redraws that row, so a second tap restores the earlier state.
                    ShiftSeatModel clone = seatModel.clone();
                    clone.setCheck(!seatModel.isCheck());
                    seats.set(position,clone);
                    sitAdapter.setData(position,clone);
                }
            }
        });
    }

}
