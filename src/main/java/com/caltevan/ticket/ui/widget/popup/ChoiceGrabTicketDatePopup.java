/*
 * Full-screen popup that lists months of selectable days and reports the checked ones. setNewDate
 * loads the months into the adapter. The title's menu view collects every checked day across all
 * months, hands the days to the listener and dismisses. The back view dismisses without reporting
 * anything. recyclerView is assigned in the constructor, so setNewDate works only after
 * construction.
 */
package com.caltevan.ticket.ui.widget.popup;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.DateModel;
import com.caltevan.ticket.data.entity.ticket.MouthModel;
import com.caltevan.ticket.ui.adapter.ChoiceGrabTicketDateAdapter;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.util.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：选择抢票表日期
 */
public class ChoiceGrabTicketDatePopup extends PopupPaul {

    private Context context;
    private RecyclerView recyclerView;
    private ChoiceGrabTicketDateAdapter adapter;
    private OnGrabTicketChoiceDateListener listener;
    private List<MouthModel> monthList;

    /**
     * The first call, or a call with a different list, creates the adapter. Later calls with the
     * same list only notify that adapter.
     */
    public void setNewDate(List<MouthModel> newDate) {
        this.monthList = newDate;
        // Clears the current child views before the adapter is swapped or notified.
        recyclerView.removeAllViews();
        // The lists are compared by identity, not equals, so a different list with equal contents
        // still gets a new adapter.
        if (adapter == null || adapter.getData() != monthList) {
            adapter = new ChoiceGrabTicketDateAdapter(context, monthList);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public void setOnGrabTicketChoiceDateListener(OnGrabTicketChoiceDateListener listener) {
        this.listener = listener;
    }

    public interface OnGrabTicketChoiceDateListener {
        void onDateChecked(List<DateModel> dateList);
    }

    public ChoiceGrabTicketDatePopup(View view, Context context) {
        // MATCH_PARENT for both sizes, so the popup fills its parent.
        super(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.context = context;
        bindKeyListener();
    }

    private void bindKeyListener() {
        recyclerView = (RecyclerView) popupPanel.findViewById(R.id.grab_ticket_choice_date_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        Title title = (Title) popupPanel.findViewById(R.id.title_grab_ticket_choice_date);
        title.getMenuView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<DateModel> checkedList = new ArrayList<DateModel>();
                List<DateModel> monthList;
                // Reads adapter.getData(), so the menu tap depends on setNewDate having created an
                // adapter.
                for (MouthModel month : adapter.getData()) {
                    monthList = month.getList();
                    // Months with a null or empty day list are skipped.
                    if (monthList != null && monthList.size() > 0) {
                        for (DateModel day : monthList) {
                            if (day.isChecked()) {
                                checkedList.add(day);
                            }
                        }
                    }
                }

                // With no checked days a toast asks for at least one, and the popup stays open.
                if (checkedList.size() <= 0) {
                    Toast.showShortToast(context, "最少选择1天");
                } else if (checkedList.size() > 0 && listener != null) {
                    listener.onDateChecked(checkedList);
                    dismiss();
                }
            }
        });
        title.getBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
