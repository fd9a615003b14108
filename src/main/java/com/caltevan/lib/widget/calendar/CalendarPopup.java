/*
 * Shows a full-screen month calendar in a PopupWindow. The constructor inflates the content and
 * wires the cancel button and a CalendarMonthAdapter that shares monthList. Choosing an enabled
 * day marks it as the only chosen date, notifies the listener and dismisses the popup. The setters
 * return the popup so calls can chain into showPopup, which toggles visibility.
 */
package com.caltevan.lib.widget.calendar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.R;
import com.caltevan.lib.bean.CalendarMonth;

import java.util.ArrayList;
import java.util.List;

public class CalendarPopup extends PopupWindow {
    private final Context context;
    private final View view;
    private RecyclerView calendarRecycler;
    /**
     * Owned list shared with the adapter by reference; it is only cleared and refilled.
     */
    private final List<CalendarMonth> monthList = new ArrayList<>();
    private CalendarMonthAdapter adapter;

    private OnCalendarListener onCalendarListener;

    @SuppressLint("InflateParams")
    public CalendarPopup(Activity context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.popup_lib_calendar, null);
        setContentView(view);
        setOutsideTouchable(true);
        initView();
        // With clipping disabled, the popup window may extend past the screen's bounds.
        setClippingEnabled(false);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        calendarRecycler.setLayoutManager(manager);
        adapter = new CalendarMonthAdapter(context, monthList, day -> onDateChosen(day));
        calendarRecycler.setAdapter(adapter);
    }

    private void initView() {
        view.findViewById(R.id.popup_lib_calendar_cancel).setOnClickListener(this::onCancelClicked);
        calendarRecycler = view.findViewById(R.id.popup_lib_calendar_recycler);
        initRecyclerView();
    }

    private void onDateChosen(String date) {
        refreshData(date);
        if (onCalendarListener != null) {
            onCalendarListener.onChoiceDate(date);
        }
        // Dismissal follows the listener call, so the listener runs while the popup is still
        // showing.
        dismiss();
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void refreshData(String chooseDate) {
        // Sets each day's flag to whether its date equals chooseDate, which clears any previous
        // choice.
        for (int i = 0; i < monthList.size(); i++) {
            for (int j = 0; j < monthList.get(i).getDateList().size(); j++) {
                boolean isChoose = monthList.get(i).getDateList().get(j).getDate().equals(chooseDate);
                monthList.get(i).getDateList().get(j).setChoice(isChoose);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public CalendarPopup setCalendarList(List<CalendarMonth> list) {
        monthList.clear();
        monthList.addAll(list);
        adapter.notifyDataSetChanged();
        return this;
    }

    public CalendarPopup setOnCalendarListener(OnCalendarListener onCalendarListener) {
        this.onCalendarListener = onCalendarListener;
        return this;
    }

    public CalendarPopup showPopup() {
        // A call while the popup is showing dismisses it instead of showing it again.
        if (isShowing()) {
            dismiss();
        } else {
            showAtLocation(view, Gravity.TOP, 0, 0);
        }
        return this;
    }
}
