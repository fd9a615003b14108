/*
 * Holds the filter choices for a train list: train types, departure and arrival time slots, start
 * and end stations, seats and prices. The null-safe list getters feed the code getters. Each code
 * getter walks a list and collects the code or station number of every checked item, in list
 * order, as filter values.
 */
package com.caltevan.ticket.data.entity.train;

import java.util.ArrayList;

/**
 * 火车票列表的筛选条件
 */
public class ScreenInfo {
    /** 车次类型 */
    private ArrayList<ScreenShift> trainTypes;
    /** 出发时段 */
    private ArrayList<ScreenTime> departureTimes;
    /** 到达时段 */
    private ArrayList<ScreenTime> arrivalTimes;
    /** 出发站 */
    private ArrayList<TrainResult.StationItem> startStations;
    /** 到达站 */
    private ArrayList<TrainResult.StationItem> endStations;
    /** 席别 */
    private ArrayList<String> seatList = new ArrayList<>();
    /** 价格 */
    private ArrayList<String> minPriceList = new ArrayList<>();

    public ScreenInfo() {
    }

    public ArrayList<ScreenShift> getTrainTypes() {
        return trainTypes;
    }

    public void setTrainTypes(ArrayList<ScreenShift> trainTypes) {
        this.trainTypes = trainTypes;
    }

    public ArrayList<ScreenTime> getDepartureTimes() {
        return departureTimes;
    }

    public void setDepartureTimes(ArrayList<ScreenTime> departureTimes) {
        this.departureTimes = departureTimes;
    }

    public ArrayList<ScreenTime> getArrivalTimes() {
        return arrivalTimes;
    }

    public void setArrivalTimes(ArrayList<ScreenTime> arrivalTimes) {
        this.arrivalTimes = arrivalTimes;
    }

    public ArrayList<TrainResult.StationItem> getStartStations() {
        return startStations;
    }

    public void setStartStations(ArrayList<TrainResult.StationItem> startStations) {
        this.startStations = startStations;
    }

    public ArrayList<TrainResult.StationItem> getEndStations() {
        return endStations;
    }

    public void setEndStations(ArrayList<TrainResult.StationItem> endStations) {
        this.endStations = endStations;
    }

    /**
     * seatList and minPriceList start as empty lists, but their setters accept null, after which
     * these getters return null.
     */
    public ArrayList<String> getSeatList() {
        return seatList;
    }

    public void setSeatList(ArrayList<String> seatList) {
        this.seatList = seatList;
    }

    public ArrayList<String> getMinPriceList() {
        return minPriceList;
    }

    public void setMinPriceList(ArrayList<String> minPriceList) {
        this.minPriceList = minPriceList;
    }

    /**
     * Returns an empty list when trainTypes is null. That list is new on each call and is not
     * stored, so items added to it are lost; the same holds for the four getters below.
     */
    public ArrayList<ScreenShift> getShiftList() {
        return trainTypes == null ? new ArrayList<>() : trainTypes;
    }

    public ArrayList<ScreenTime> getStartTimeList() {
        return departureTimes == null ? new ArrayList<>() : departureTimes;
    }

    public ArrayList<ScreenTime> getEndTimeList() {
        return arrivalTimes == null ? new ArrayList<>() : arrivalTimes;
    }

    public ArrayList<TrainResult.StationItem> getStartStationList() {
        return startStations == null ? new ArrayList<>() : startStations;
    }

    public ArrayList<TrainResult.StationItem> getEndStationList() {
        return endStations == null ? new ArrayList<>() : endStations;
    }

    /**
     * 选中的车次类型编码
     */
    public ArrayList<String> getTrainTypeCodes() {
        // Example: types A, B and C with only B and C checked give the codes of B and C, in that
        // order. With none checked, or a null list, the result is empty, never null.
        ArrayList<String> codes = new ArrayList<>();
        for (ScreenShift item : getShiftList()) {
            if (item.isChecked()) {
                codes.add(item.getCode());
            }
        }
        return codes;
    }

    /**
     * Departure and arrival ranges use the same timeCodes walk, each over its own list.
     */
    public ArrayList<String> getDepartureRange() {
        return timeCodes(getStartTimeList());
    }

    public ArrayList<String> getArrivalRange() {
        return timeCodes(getEndTimeList());
    }

    public ArrayList<String> getStartStationNos() {
        return stationNos(getStartStationList());
    }

    public ArrayList<String> getEndStationNos() {
        return stationNos(getEndStationList());
    }

    /**
     * String.valueOf turns each code into text whatever its type; if getCode returns a null
     * reference, the entry becomes the text null.
     */
    private static ArrayList<String> timeCodes(ArrayList<ScreenTime> list) {
        ArrayList<String> codes = new ArrayList<>();
        for (ScreenTime item : list) {
            if (item.isChecked()) {
                codes.add(String.valueOf(item.getCode()));
            }
        }
        return codes;
    }

    /**
     * Copies the station numbers of checked stations into a fresh list, keeping duplicates and
     * skipping unchecked stations.
     */
    private static ArrayList<String> stationNos(ArrayList<TrainResult.StationItem> list) {
        ArrayList<String> nos = new ArrayList<>();
        for (TrainResult.StationItem item : list) {
            if (item.isChecked()) {
                nos.add(item.getStationNo());
            }
        }
        return nos;
    }
}
