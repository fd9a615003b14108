/*
 * Filter popup for a train list with five multi-select grids: shift type, start time, end time,
 * start station and end station. setData loads a TrainScreenResult into the five backing lists and
 * their adapters, and each grid tap swaps in a toggled clone of the tapped item. The ensure button
 * reports the adapters' current data with isEnsure true. A tap on the background instead rebuilds
 * the lists from the snapshot taken by cacheChecked and reports isEnsure false, so that tap
 * discards unconfirmed edits. The clear button snapshots the current selection, then loads the
 * host's initial result, and the cleared flag is passed with both reports until setData runs with
 * isClear true.
 */
package com.caltevan.ticket.ui.widget.popup;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.train.ScreenTrainShiftType;
import com.caltevan.ticket.data.entity.train.TrainModel;
import com.caltevan.ticket.data.entity.train.TrainScreenResult;
import com.caltevan.ticket.data.entity.train.TrainScreenTimeModel;
import com.caltevan.ticket.ui.adapter.TrainListScreenAdapter;
import com.caltevan.ticket.ui.adapter.TrainScreenShiftAdapter;
import com.caltevan.ticket.ui.adapter.TrainScreenTimeAdapter;
import com.caltevan.ticket.ui.train.TrainList;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ScreenTrainListPopup extends PopupPaul {

    /**
     * Backing lists for each grid; setData replaces these references with the lists of the loaded
     * result, and cacheChecked and the sync methods walk whatever these fields hold at the time.
     */
    private List<TrainModel.StationModel> startStationList=new ArrayList<>();
    private    List<TrainModel.StationModel> endStationList=new ArrayList<>();
    private List<ScreenTrainShiftType> shiftList=new ArrayList<>();

    private RecyclerView shiftRecyclerView, startTimeRecyclerView, endTimeRecyclerView;
    private RecyclerView startStationRecyclerView;
    private RecyclerView endStationRecyclerView;

    private TrainScreenShiftAdapter shiftAdapter;
    private TrainScreenTimeAdapter startTimeAdapter;
    private TrainScreenTimeAdapter endTimeAdapter;
    private TrainListScreenAdapter startStationAdapter;
    private TrainListScreenAdapter endStationAdapter;

    private OnTrainScreenChangedListener screenChangedListener;
    /**
     * These two have no initial value and only receive their lists from setData.
     */
    private List<TrainScreenTimeModel> startTimeList, endTimeList;
    private FrameLayout startStationLayout;
    private FrameLayout endStationLayout;
    /**
     * Last non-null result given to setData; cacheChecked does nothing while this is still null.
     */
    private TrainScreenResult screenResult;
    /**
     * Set by the clear button and passed as isClear in both reports; only setData with isClear
     * true resets it to false.
     */
    private boolean cleared = false;
    
    /**
     * Snapshot of the checked items per grid, filled by cacheChecked; the sync methods restore
     * selections from these, by id or station number, when the popup is dismissed through the
     * background.
     */
    private List<TrainModel.StationModel> checkedStartStations=new ArrayList<>();
    private List<TrainModel.StationModel> checkedEndStations=new ArrayList<>();
    private List<TrainScreenTimeModel> checkedStartTimes=new ArrayList<>();
    private List<TrainScreenTimeModel> checkedEndTimes=new ArrayList<>();
    private List<ScreenTrainShiftType> checkedShifts=new ArrayList<>();
    
    /**
     * The clear button casts this to TrainList, so it must be a TrainList instance or that button
     * throws ClassCastException.
     */
    private Context context;

    public ScreenTrainListPopup(Context context, View contentView, int width, int height) {
        super(contentView, width, height);
        this.context = context;
        // bindKeyListener looks up every view in popupPanel, so the content view handed to the
        // base class must contain all the filter ids used there.
        bindKeyListener();
    }

    public void setOnTrainScreenChangedListener(OnTrainScreenChangedListener screenChangedListener) {
        this.screenChangedListener = screenChangedListener;
    }


    /**
     * Wires the three buttons and builds the five grids; each grid gets its own two-column
     * vertical StaggeredGridLayoutManager because a layout manager can be attached to only one
     * RecyclerView.
     */
    private void bindKeyListener() {

        popupPanel.findViewById(R.id.screen_train_list_clear)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is raised and the current checked items are snapshotted before
                        // the lists are replaced, so a later background tap can restore this
                        // pre-clear selection onto the initial lists.
                        cleared = true;
                        cacheChecked();
                        TrainScreenResult result = ((TrainList) context).getInitScreenResult();
                        // isClear is false here, so setData neither resets the flag nor overwrites
                        // the snapshot just taken.
                        setData(result, false);
                    }
                });

        popupPanel.findViewById(R.id.screen_train_list_ensure)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup is dismissed even when no listener is set; the edits are then
                        // simply not reported.
                        if (screenChangedListener != null) {
                            TrainScreenResult screenResult = new TrainScreenResult();

                            // Reads each adapter's data, which includes the toggled clones from
                            // grid taps, rather than the snapshot.
                            screenResult.setShiftList(shiftAdapter.getData());
                            screenResult.setStartTimeList(startTimeAdapter.getData());
                            screenResult.setEndTimeList(endTimeAdapter.getData());

                            screenResult.setStartStationList(startStationAdapter.getData());
                            screenResult.setEndStationList(endStationAdapter.getData());

                            screenChangedListener.onScreenChanged(true, screenResult, cleared);
                        }
                        dismiss();
                    }
                });

        // Tapping outside the panel acts as a cancel: each list is rebuilt from the snapshot, so
        // items checked since the last cacheChecked come back unchecked and items unchecked since
        // then come back checked.
        popupPanel.findViewById(R.id.layout_screen_train_list_background)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (screenChangedListener != null) {
                            TrainScreenResult screenResult = new TrainScreenResult();

                            // Each sync call also changes the checked state of the objects in the
                            // backing list it walks, not only the returned list.
                            screenResult.setShiftList(syncShiftChecked());
                            screenResult.setStartTimeList(syncStartTimeChecked());
                            screenResult.setEndTimeList(syncEndTimeChecked());

                            screenResult.setStartStationList(syncStartStationChecked());
                            screenResult.setEndStationList(syncEndStationChecked());

                            // isEnsure false tells the listener this came from dismissing rather
                            // than confirming; cleared is still passed, so a clear that was not
                            // confirmed is still visible to it.
                            screenChangedListener.onScreenChanged(false, screenResult, cleared);
                        }
                        dismiss();
                    }
                });

        shiftRecyclerView = (RecyclerView) popupPanel.findViewById(R.id.screen_by_shift);
        startTimeRecyclerView = (RecyclerView) popupPanel.findViewById(R.id.screen_by_start_time);
        endTimeRecyclerView = (RecyclerView) popupPanel.findViewById(R.id.screen_by_end_time);
        startStationRecyclerView = (RecyclerView) popupPanel.findViewById(R.id.screen_by_start_station);
        endStationRecyclerView = (RecyclerView) popupPanel.findViewById(R.id.screen_by_end_station);

        startStationLayout=(FrameLayout)popupPanel.findViewById(R.id.layout_start_station);
        endStationLayout=(FrameLayout)popupPanel.findViewById(R.id.layout_end_station);

        StaggeredGridLayoutManager shiftLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        shiftRecyclerView.setLayoutManager(shiftLayoutManager);
        shiftAdapter = new TrainScreenShiftAdapter(context, shiftList);
        shiftRecyclerView.setAdapter(shiftAdapter);
        shiftRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
                            @Override
                            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The tapped item is cloned and the clone toggled, so the original
                                // object, which may also sit in a checked snapshot or in the
                                // result given to setData, keeps its own checked state; the
                                // adapter then holds the clone at that position.
                                ScreenTrainShiftType shiftType=shiftList.get(position);
                                ScreenTrainShiftType type=shiftType.clone();
                                type.setChecked(!shiftType.isChecked());
                                shiftAdapter.setData(position,type);
                            }
                });

        StaggeredGridLayoutManager startTimelayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        startTimeRecyclerView.setLayoutManager(startTimelayoutManager);
        startTimeAdapter = new TrainScreenTimeAdapter(context, startTimeList);
        startTimeRecyclerView.setAdapter(startTimeAdapter);
        startTimeRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same clone-and-toggle step as the shift grid.
                TrainScreenTimeModel ticketData=startTimeList.get(position);
                TrainScreenTimeModel temp=ticketData.clone();
                temp.setChecked(!ticketData.isChecked());
                startTimeAdapter.setData(position,temp);
            }
        });

        StaggeredGridLayoutManager endTimelayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        endTimeRecyclerView.setLayoutManager(endTimelayoutManager);
        endTimeAdapter = new TrainScreenTimeAdapter(context, endTimeList);
        endTimeRecyclerView.setAdapter(endTimeAdapter);
        endTimeRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                TrainScreenTimeModel timeData=endTimeList.get(position);
                TrainScreenTimeModel temp=timeData.clone();
                temp.setChecked(!timeData.isChecked());
                endTimeAdapter.setData(position,temp);
            }
        });

        StaggeredGridLayoutManager startStationLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        startStationRecyclerView.setLayoutManager(startStationLayoutManager);
        startStationAdapter = new TrainListScreenAdapter(context,startStationList);
        startStationRecyclerView.setAdapter(startStationAdapter);
        startStationRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                TrainModel.StationModel stationModel=startStationList.get(position);
                TrainModel.StationModel temp=stationModel.clone();
                temp.setChecked(!stationModel.isChecked());
                startStationAdapter.setData(position,temp);
            }
        });

        StaggeredGridLayoutManager endStationLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        endStationRecyclerView.setLayoutManager(endStationLayoutManager);
        endStationAdapter = new TrainListScreenAdapter(context,endStationList);
        endStationRecyclerView.setAdapter(endStationAdapter);
        endStationRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                TrainModel.StationModel stationModel=endStationList.get(position);
                TrainModel.StationModel temp=stationModel.clone();
                temp.setChecked(!stationModel.isChecked());
                endStationAdapter.setData(position,temp);
            }
        });

    }

    /**
     * Loads a result into all five grids; a null result is ignored and leaves the current lists,
     * snapshot and flag untouched.
     */
    public void setData(TrainScreenResult result, boolean isClear) {

        if (result != null) {
            this.screenResult = result;

            // cacheChecked iterates the shift and time lists without null checks, so the result
            // must supply them non-null whenever cacheChecked will run.
            shiftList = result.getShiftList();
            shiftAdapter.setNewData(shiftList);

            startTimeList = result.getStartTimeList();
            startTimeAdapter.setNewData(startTimeList);

            endTimeList = result.getEndTimeList();
            endTimeAdapter.setNewData(endTimeList);


            // A missing station list becomes an empty one, which hides its section below and lets
            // cacheChecked and the sync methods iterate it.
            startStationList = result.getStartStationList()!=null ? result.getStartStationList() : new ArrayList<TrainModel.StationModel>();
            // A station section is shown only when it has at least one station; for example an
            // empty end-station list sets the end-station layout to GONE.
            if (startStationList.size()>0){
                startStationLayout.setVisibility(View.VISIBLE);
            }else{
                startStationLayout.setVisibility(View.GONE);
            }
            startStationAdapter.setNewData(startStationList);

            endStationList = result.getEndStationList()!=null ? result.getEndStationList() : new ArrayList<TrainModel.StationModel>();
            if (endStationList.size()>0){
                endStationLayout.setVisibility(View.VISIBLE);
            }else{
                endStationLayout.setVisibility(View.GONE);
            }
            endStationAdapter.setNewData(endStationList);

            // With isClear true the loaded result becomes the new baseline: cleared is reset and
            // its checked items are snapshotted.
            if (isClear) {
                cleared = false;
                cacheChecked();
            }
        }
    }
    
    /**
     * Copies the checked items of the five backing lists into the checked lists, clearing each
     * first so repeated calls do not pile up; it is a no-op until a result has been loaded.
     */
    public void cacheChecked(){
        if(screenResult==null){
            return;
        }
        
        
        checkedShifts.clear();
        for (ScreenTrainShiftType shiftType:shiftList){
            if(shiftType.isChecked()){
                checkedShifts.add(shiftType);
            }
        }

        checkedStartTimes.clear();
        for (TrainScreenTimeModel timeModel:startTimeList){
            if(timeModel.isChecked()){
                checkedStartTimes.add(timeModel);
            }
        }

        checkedEndTimes.clear();
        for (TrainScreenTimeModel timeModel:endTimeList){
            if(timeModel.isChecked()){
                checkedEndTimes.add(timeModel);
            }
        }

        checkedStartStations.clear();
        for (TrainModel.StationModel stationModel:startStationList){
            if(stationModel.isChecked()){
                checkedStartStations.add(stationModel);
            }
        }

        checkedEndStations.clear();
        for (TrainModel.StationModel stationModel:endStationList){
            if(stationModel.isChecked()){
                checkedEndStations.add(stationModel);
            }
        }
        
    }
    
    /**
     * Returns a new list holding the same shift objects as shiftList, each set checked exactly
     * when checkedShifts has an item with an equal id; for example ids A, B, C with only B in the
     * snapshot give A unchecked, B checked, C unchecked.
     */
    private List<ScreenTrainShiftType> syncShiftChecked(){
        List<ScreenTrainShiftType> list=new ArrayList<>();
        for (ScreenTrainShiftType type:shiftList){
            ScreenTrainShiftType ticketData=null;
            // The inner loop does not stop at the first match, so a duplicate in the snapshot only
            // repeats the assignment; only whether any match exists decides the state, at a cost
            // of list size times snapshot size.
            for(ScreenTrainShiftType item:checkedShifts){
                if(item.getId().equals(type.getId())){
                    ticketData=item;
                }
            }

            if(ticketData==null){
                type.setChecked(false);
            }else{
                type.setChecked(true);
            }

            list.add(type);
        }
        return list;
    }
    
    /**
     * Same as syncShiftChecked for start times, except that ids are compared with == instead of
     * equals.
     */
    private List<TrainScreenTimeModel> syncStartTimeChecked(){
        List<TrainScreenTimeModel> list=new ArrayList<>();
        for (TrainScreenTimeModel type:startTimeList){
            TrainScreenTimeModel ticketData=null;
            for(TrainScreenTimeModel item:checkedStartTimes){
                if(item.getId()==type.getId()){
                    ticketData=item;
                }
            }

            if(ticketData==null){
                type.setChecked(false);
            }else{
                type.setChecked(true);
            }

            list.add(type);
        }
        return list;
    }

    /**
     * End-time counterpart of syncStartTimeChecked, also matching getId with ==.
     */
    private List<TrainScreenTimeModel> syncEndTimeChecked(){
        List<TrainScreenTimeModel> list=new ArrayList<>();
        for (TrainScreenTimeModel type:endTimeList){
            TrainScreenTimeModel ticketData=null;
            for(TrainScreenTimeModel item:checkedEndTimes){
                if(item.getId()==type.getId()){
                    ticketData=item;
                }
            }

            if(ticketData==null){
                type.setChecked(false);
            }else{
                type.setChecked(true);
            }

            list.add(type);
        }
        return list;
    }

    /**
     * Start stations are matched on getStationNo with equals, so a snapshot taken before a clear
     * restores onto the initial list's station objects whose numbers match.
     */
    private List<TrainModel.StationModel> syncStartStationChecked(){
        List<TrainModel.StationModel> list=new ArrayList<>();
        for (TrainModel.StationModel type:startStationList){
            TrainModel.StationModel ticketData=null;
            for(TrainModel.StationModel item:checkedStartStations){
                if(item.getStationNo().equals(type.getStationNo())){
                    ticketData=item;
                }
            }

            if(ticketData==null){
                type.setChecked(false);
            }else{
                type.setChecked(true);
            }

            list.add(type);
        }
        return list;
    }

    /**
     * End-station counterpart of syncStartStationChecked.
     */
    private List<TrainModel.StationModel> syncEndStationChecked(){
        List<TrainModel.StationModel> list=new ArrayList<>();
        for (TrainModel.StationModel type:endStationList){
            TrainModel.StationModel ticketData=null;
            for(TrainModel.StationModel item:checkedEndStations){
                if(item.getStationNo().equals(type.getStationNo())){
                    ticketData=item;
                }
            }

            if(ticketData==null){
                type.setChecked(false);
            }else{
                type.setChecked(true);
            }

            list.add(type);
        }
        return list;
    }

    /**
     * isEnsure is true from the ensure button and false from a background tap; isClear carries the
     * cleared flag.
     */
    public interface OnTrainScreenChangedListener {
        void onScreenChanged(boolean isEnsure, TrainScreenResult screenResult, boolean isClear);
    }
}
