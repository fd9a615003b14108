/*
 * Holds the option lists of a train search filter, each entry carrying a checked flag, and turns
 * the checked entries into id lists for a query. Time and shift lists are replaced outright. The
 * two station setters merge a new list into an existing one, so stations checked before stay
 * checked. The id getters each walk one list and return only checked entries' ids in list order,
 * and clone builds its copy through the setters.
 */
package com.caltevan.ticket.data.entity.train;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 车票-筛选条件
 */
public class TrainScreenResult implements Serializable {

    private List<TrainScreenTimeModel> startTimeList;

    private List<TrainScreenTimeModel> endTimeList;

    private List<TrainModel.StationModel> startStationList;

    private List<TrainModel.StationModel> endStationList;

    private List<ScreenTrainShiftType> shiftList;

    public List<TrainScreenTimeModel> getStartTimeList() {
        return startTimeList;
    }

    public void setStartTimeList(List<TrainScreenTimeModel> startTimeList) {
        this.startTimeList = startTimeList;
    }

    public List<TrainScreenTimeModel> getEndTimeList() {
        return endTimeList;
    }

    public void setEndTimeList(List<TrainScreenTimeModel> endTimeList) {
        this.endTimeList = endTimeList;
    }

    public List<TrainModel.StationModel> getStartStationList() {
        return startStationList;
    }

    public void setStartStationList(List<TrainModel.StationModel> startStationList) {
        // Merges only when a non-empty list is already held; otherwise the argument is stored as
        // is. In the merge path the argument must not be null, and old stations missing from it
        // are dropped. Example: old [A, B checked] and new [B, C] give [copy of B checked, C].
        if (this.startStationList != null && this.startStationList.size() > 0) {
            List<TrainModel.StationModel> oldStations = new ArrayList<>();
            oldStations.addAll(this.startStationList);
            // The existing list object is cleared and refilled rather than replaced, so holders of
            // the reference from getStartStationList see the merged result.
            this.startStationList.clear();
            for (int i = 0; i < oldStations.size(); i++) {
                TrainModel.StationModel model = oldStations.get(i);
                for (int k = 0; k < startStationList.size(); k++) {
                    TrainModel.StationModel station = startStationList.get(k);
                    if (station.getStationNo().equals(model.getStationNo())) {
                        // keep the previous checked state on a copy of the new station
                        TrainModel.StationModel stationCopy = station.clone();
                        stationCopy.setChecked(model.isChecked());
                        // The passed-in list itself is changed: the matching entry is replaced by
                        // the copy, and the original station object keeps its own flag.
                        startStationList.set(k, stationCopy);
                        if (i >= 0) {
                            // Removing the matched old station and stepping i back keeps the loop
                            // from skipping the entry that shifts into index i.
                            oldStations.remove(i--);
                        }
                        break;
                    }
                }
            }
            this.startStationList.addAll(startStationList);
        } else {
            this.startStationList = startStationList;
        }
    }

    public List<TrainModel.StationModel> getEndStationList() {
        return endStationList;
    }

    public void setEndStationList(List<TrainModel.StationModel> endStationList) {
        // Runs the same merge as setStartStationList on the end stations: a matching stationNo
        // keeps its old checked flag on a clone, and the existing list object is refilled.
        if (this.endStationList != null && this.endStationList.size() > 0) {
            List<TrainModel.StationModel> oldStations = new ArrayList<>();
            oldStations.addAll(this.endStationList);
            this.endStationList.clear();
            for (int i = 0; i < oldStations.size(); i++) {
                TrainModel.StationModel model = oldStations.get(i);
                for (int k = 0; k < endStationList.size(); k++) {
                    TrainModel.StationModel station = endStationList.get(k);
                    if (station.getStationNo().equals(model.getStationNo())) {
                        // keep the previous checked state on a copy of the new station
                        TrainModel.StationModel stationCopy = station.clone();
                        stationCopy.setChecked(model.isChecked());
                        endStationList.set(k, stationCopy);
                        if (i >= 0) {
                            oldStations.remove(i--);
                        }
                        break;
                    }
                }
            }
            this.endStationList.addAll(endStationList);
        } else {
            this.endStationList = endStationList;
        }
    }

    public List<ScreenTrainShiftType> getShiftList() {
        return shiftList;
    }

    public void setShiftList(List<ScreenTrainShiftType> shiftList) {
        this.shiftList = shiftList;
    }

    public List<String> getTrainType() {
        // Collects ids of checked shift types in list order; shiftList is iterated directly, so it
        // must have been set first.
        List<String> typeList = new ArrayList<>();
        for (ScreenTrainShiftType type : shiftList) {
            if (type.isChecked()) {
                typeList.add(type.getId());
            }
        }
        return typeList;
    }

    public List<String> getStartTime() {
        List<String> startTypeList = new ArrayList<>();
        for (TrainScreenTimeModel model : startTimeList) {
            if (model.isChecked()) {
                startTypeList.add(String.valueOf(model.getId()));
            }
        }
        return startTypeList;
    }

    public List<String> getEndTime() {
        List<String> endTypeList = new ArrayList<>();
        for (TrainScreenTimeModel model : endTimeList) {
            if (model.isChecked()) {
                endTypeList.add(String.valueOf(model.getId()));
            }
        }
        return endTypeList;
    }

    public List<String> getStartStation() {
        // Returns station numbers of checked start stations, including the checked flags carried
        // over by setStartStationList.
        List<String> startTypeList = new ArrayList<>();
        for (TrainModel.StationModel model : startStationList) {
            if (model.isChecked()) {
                startTypeList.add(model.getStationNo());
            }
        }
        return startTypeList;
    }

    public List<String> getEndStation() {
        List<String> endTypeList = new ArrayList<>();
        for (TrainModel.StationModel model : endStationList) {
            if (model.isChecked()) {
                endTypeList.add(model.getStationNo());
            }
        }
        return endTypeList;
    }

    @Override
    public TrainScreenResult clone() {
        // Each setter runs against the copy's null fields and takes the assign branch, so the
        // lists are shared rather than merged or copied; changing an entry's checked flag affects
        // both objects.
        TrainScreenResult copy = new TrainScreenResult();
        copy.setEndStationList(getEndStationList());
        copy.setStartTimeList(getStartTimeList());
        copy.setStartStationList(getStartStationList());
        copy.setEndTimeList(getEndTimeList());
        copy.setShiftList(getShiftList());
        return copy;
    }
}
