/*
 * Shows a full-screen filter popup with five grids of choices: shift, start time, end time, start
 * station and end station. Each grid is a three-column RecyclerView with its own adapter and a
 * touch listener that, like the clear, ensure and background click listeners, receives this popup
 * and so reaches its public lists, adapters and callbacks. updateScreenData loads a ScreenInfo
 * into the lists and adapters, and collectSelected then gathers the items whose isSelected flag is
 * set into the five selected lists. collectSelected does nothing until updateScreenData has stored
 * a ScreenInfo.
 */
package com.caltevan.ticket.expand.train.widget;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.caltevan.lib.util.AppUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.ScreenInfo;
import com.caltevan.ticket.data.entity.train.ScreenShift;
import com.caltevan.ticket.data.entity.train.ScreenTime;
import com.caltevan.ticket.data.entity.train.TrainResult;
import com.caltevan.ticket.expand.train.adapter.TrainListScreenAdapter;
import com.caltevan.ticket.expand.train.adapter.TrainScreenShiftAdapter;
import com.caltevan.ticket.expand.train.adapter.TrainScreenTimeAdapter;

import java.util.ArrayList;
import java.util.List;

import action.BackgroundClickListener;

import navigation.ToDetailClickListener;
import navigation.ToMainClickListener;

import screen.EndStationTouchListener;
import screen.EndTimeTouchListener;
import screen.ShiftTouchListener;
import screen.StartStationTouchListener;
import screen.StartTimeTouchListener;

public final class TrainScreenListPopup extends PopupWindow{
    public final View contentView;
    public ScreenInfo screenInfo;
    /**
     * These empty lists only feed the adapters built in the constructor; updateScreenData replaces
     * each field with the list its ScreenInfo getter returns.
     */
    public List<TrainResult.StationItem> startStationList = new ArrayList<>();
    public List<TrainResult.StationItem> endStationList = new ArrayList<>();
    /**
     * Both start out null and are handed to the time adapters as such; their contents arrive
     * through setNewData in updateScreenData.
     */
    public List<ScreenTime> startTimeList, endTimeList;
    public FrameLayout startStationLayout, endStationLayout;
    public List<ScreenShift> shiftList = new ArrayList<>();
    public OnTrainScreenChangedListener screenChangedListener;
    /**
     * Within this class it is only reset, in updateScreenData when clearSelection is true.
     */
    public boolean pendingChange = false;
    public OnClearListener clearListener;
    public TrainListScreenAdapter startStationAdapter;
    public TrainListScreenAdapter endStationAdapter;
    public TrainScreenShiftAdapter shiftAdapter;
    public TrainScreenTimeAdapter startTimeAdapter;
    public TrainScreenTimeAdapter endTimeAdapter;
    /**
     * Final and only cleared and refilled by collectSelected, so anyone holding one of these
     * references sees the latest selection.
     */
    public final ArrayList selectedStartStations = new ArrayList();
    public final ArrayList selectedEndStations = new ArrayList();
    public final ArrayList selectedStartTimes = new ArrayList();
    public final ArrayList selectedEndTimes = new ArrayList();
    public final ArrayList selectedShifts = new ArrayList();
    @SuppressLint("InflateParams")
    public TrainScreenListPopup(AppCompatActivity activity) {
        // Both dimensions match the parent; with clipping disabled at the end of the constructor,
        // the window may also extend past the screen edges.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentView = activity.getLayoutInflater().inflate(R.layout.popup_screen_train_list, null);
        setContentView(contentView);
        setOutsideTouchable(true);
        LinearLayout rootLayout = contentView.findViewById(R.id.screen_train_list_root);
        AppUtil.isNavigationBarExist(activity,rootLayout);
        startStationLayout = contentView.findViewById(R.id.layout_start_station);
        endStationLayout = contentView.findViewById(R.id.layout_end_station);
        // The clear, ensure and background listeners each get this popup so they can act on its
        // fields and callbacks.
        contentView.findViewById(R.id.screen_train_list_clear).setOnClickListener(new ToDetailClickListener(6,this));
        contentView.findViewById(R.id.screen_train_list_ensure).setOnClickListener(new ToMainClickListener(7,this));
        contentView.findViewById(R.id.layout_screen_train_list_background).setOnClickListener(new BackgroundClickListener(8,this));

        RecyclerView shiftView = contentView.findViewById(R.id.screen_by_shift);
        // Three columns scrolling vertically; every grid in this popup uses the same arrangement.
        StaggeredGridLayoutManager shiftManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        shiftView.setLayoutManager(shiftManager);
        shiftAdapter = new TrainScreenShiftAdapter(activity, shiftList);
        shiftView.setAdapter(shiftAdapter);
        shiftView.addOnItemTouchListener(new ShiftTouchListener(this));

        RecyclerView startTimeView = contentView.findViewById(R.id.screen_by_start_time);
        StaggeredGridLayoutManager startTimeManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        startTimeView.setLayoutManager(startTimeManager);
        startTimeAdapter = new TrainScreenTimeAdapter(activity, startTimeList);
        startTimeView.setAdapter(startTimeAdapter);
        startTimeView.addOnItemTouchListener(new StartTimeTouchListener(this));

        RecyclerView endTimeView = contentView.findViewById(R.id.screen_by_end_time);
        StaggeredGridLayoutManager endTimeManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        endTimeView.setLayoutManager(endTimeManager);
        endTimeAdapter = new TrainScreenTimeAdapter(activity, endTimeList);
        endTimeView.setAdapter(endTimeAdapter);
        endTimeView.addOnItemTouchListener(new EndTimeTouchListener(this));

        RecyclerView startStationView = contentView.findViewById(R.id.screen_by_start_station);
        RecyclerView endStationView = contentView.findViewById(R.id.screen_by_end_station);
        StaggeredGridLayoutManager startStationManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        startStationView.setLayoutManager(startStationManager);
        startStationAdapter = new TrainListScreenAdapter(activity, startStationList);
        startStationView.setAdapter(startStationAdapter);
        startStationView.addOnItemTouchListener(new StartStationTouchListener(this));

        StaggeredGridLayoutManager endStationManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        endStationView.setLayoutManager(endStationManager);
        endStationAdapter = new TrainListScreenAdapter(activity, endStationList);
        endStationView.setAdapter(endStationAdapter);
        endStationView.addOnItemTouchListener(new EndStationTouchListener(this));

        setClippingEnabled(false);
    }

    // Rebuilds the lists of currently selected screening items
    public final void collectSelected() {
        // Without a stored ScreenInfo the selected lists keep their current contents.
        if (screenInfo == null) return;
        selectedShifts.clear();
        for (ScreenShift item : shiftList) if (item.isSelected()) selectedShifts.add(item);
        selectedStartTimes.clear();
        for (ScreenTime item : startTimeList) if (item.isSelected()) selectedStartTimes.add(item);
        selectedEndTimes.clear();
        for (ScreenTime item : endTimeList) if (item.isSelected()) selectedEndTimes.add(item);
        selectedStartStations.clear();
        // The station lists are null-checked because updateScreenData stores whatever ScreenInfo
        // returns for them, including null, and only hides their sections.
        if (startStationList != null) for (TrainResult.StationItem item : startStationList) if (item.isSelected()) selectedStartStations.add(item);
        selectedEndStations.clear();
        if (endStationList != null) for (TrainResult.StationItem item : endStationList) if (item.isSelected()) selectedEndStations.add(item);
    }

    public interface OnTrainScreenChangedListener {
        void onScreenChanged(boolean ensure, ScreenInfo info, boolean restart);
    }

    public interface OnClearListener {
        void onClear();
    }

    /**
     * A null info is ignored and the previous data stays. clearSelection unsets no item flags; it
     * resets pendingChange and rebuilds the selected lists from the flags the new items already
     * carry, e.g. new info with two shifts flagged selected leaves exactly those two in
     * selectedShifts.
     */
    public final void updateScreenData(ScreenInfo info, boolean clearSelection) {
        if (info == null) return;
        this.screenInfo = info;
        shiftList = info.getShiftList();
        shiftAdapter.setNewData(shiftList);
        startTimeList = info.getStartTimeList();
        startTimeAdapter.setNewData(startTimeList);
        endTimeList = info.getEndTimeList();
        endTimeAdapter.setNewData(endTimeList);
        startStationList = info.getStartStationList();
        // A null or empty station list hides its section and skips setNewData, so that adapter
        // keeps its previous items while hidden.
        if (startStationList != null && startStationList.size() > 0) {
            startStationLayout.setVisibility(View.VISIBLE);
            startStationAdapter.setNewData(startStationList);
        } else {
            startStationLayout.setVisibility(View.GONE);
        }
        endStationList = info.getEndStationList();
        if (endStationList != null && endStationList.size() > 0) {
            endStationLayout.setVisibility(View.VISIBLE);
            endStationAdapter.setNewData(endStationList);
        } else {
            endStationLayout.setVisibility(View.GONE);
        }
        if (clearSelection) {
            pendingChange = false;
            collectSelected();
        }
    }
}
