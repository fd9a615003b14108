/*
 * Shows a list of speed options in a popup and reports the one the user picks. The constructors
 * pass the view and size to PopupPaul, then bindKeyListener wires the list, the submit button and
 * the back button found in popupPanel. setSpeedList supplies the list that the adapter draws and
 * that both the row-tap and submit handlers read and change, so it must run before any tap. A row
 * tap marks one item checked, and submit hands the first checked item to the listener and closes
 * the popup.
 */
package com.caltevan.ticket.ui.widget.popup;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.train.TrainDetailResult;
import com.caltevan.ticket.ui.adapter.ChoiceGrabTicketSpeedAdapter;
import com.caltevan.ticket.ui.widget.Title;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

/**
 * 选择抢票速度
 */
public class ChoiceGrabTicketSpeedPopup extends PopupPaul {

    private Context context;
    private Title titleBar;
    private TextView submitButton;
    private RecyclerView speedRecyclerView;
    /**
     * Shared by the adapter and both click handlers. Rows are replaced in place, so the list must
     * allow set.
     */
    private List<TrainDetailResult.SpeedProductModel> speedList;
    private OnChoiceGrabTicketSpeedListener listener;
    private ChoiceGrabTicketSpeedAdapter speedAdapter;

    public void setOnChoiceGrabTicketSpeedListener(OnChoiceGrabTicketSpeedListener listener) {
        this.listener = listener;
    }

    public ChoiceGrabTicketSpeedPopup(Context context, View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        this.context = context;
        // context is stored before this call because the LinearLayoutManager built in
        // bindKeyListener needs it.
        bindKeyListener();
    }

    public ChoiceGrabTicketSpeedPopup(Context context, View contentView) {
        super(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        this.context = context;
        bindKeyListener();
    }

    public ChoiceGrabTicketSpeedPopup(Context context, View contentView, int width, int height, int animationStyle, boolean focusable) {
        super(contentView, width, height, animationStyle, focusable);
        this.context = context;
        bindKeyListener();
    }

    private void bindKeyListener() {
        titleBar = popupPanel.findViewById(R.id.title_grab_ticket_choice_speed);
        submitButton = popupPanel.findViewById(R.id.grab_ticket_choice_speed_submit);
        speedRecyclerView = popupPanel.findViewById(R.id.grab_ticket_choice_speed_list);

        speedRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        speedRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every item's check first, so at most one row is checked after the tap;
                // set(i, mm) writes the same object back.
                int i = 0;
                for (TrainDetailResult.SpeedProductModel mm : speedList) {
                    mm.setCheck(false);
                    speedList.set(i, mm);
                    i = i + 1;
                }
                TrainDetailResult.SpeedProductModel model = speedList.get(position);
                // The tapped row is replaced by a clone, so the list holds a new object at that
                // position. The loop has just cleared model, so !model.isCheck() is always true,
                // and tapping a row, even one that was checked, leaves it checked.
                TrainDetailResult.SpeedProductModel temp = model.clone();
                temp.setCheck(!model.isCheck());
                speedList.set(position, temp);
                // Redraws every row so the cleared checks show as well.
                adapter.notifyDataSetChanged();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrainDetailResult.SpeedProductModel model = null;
                // Takes the first checked item. With none checked or no listener set, nothing
                // happens and the popup stays open.
                if (null != speedList && speedList.size() > 0) {
                    for (TrainDetailResult.SpeedProductModel mm : speedList) {
                        if (mm.isCheck()) {
                            model = mm;
                            break;
                        }
                    }
                }

                if (null != model && null != listener) {
                    listener.onSpeedChoice(model);
                    dismiss();
                }
            }
        });

        // The title bar's back view only closes the popup and never calls the listener.
        titleBar.getBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Each call builds a fresh adapter over the list, so the rows match the list that taps and
     * submit use.
     */
    public void setSpeedList(List<TrainDetailResult.SpeedProductModel> speedList) {
        this.speedList = speedList;
        speedAdapter = new ChoiceGrabTicketSpeedAdapter(this.speedList);
        speedRecyclerView.setAdapter(speedAdapter);
    }

    public interface OnChoiceGrabTicketSpeedListener {
        void onSpeedChoice(TrainDetailResult.SpeedProductModel model);
    }
}
