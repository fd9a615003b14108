/*
 * Describes one stop on a train's route, with arrival, departure and stay times kept as unparsed
 * strings. Through MultiItemEntity it reports its stop type as the view type of a multi-type list
 * adapter. The nested StopOverResult wraps the station list returned by the stop list query.
 */
package com.caltevan.ticket.data.entity.train;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import enums.StationType;
import java.util.List;

/**
 * 经停站
 */
public class StationInfo2 implements MultiItemEntity {
    /** 站编号 */
    private String stationNo;
    /** 站名 */
    private String stationName;
    /** 到站时间 */
    private String arriveTime;
    /** 出发时间 */
    private String startTime;
    /** 停留时间 */
    private String stayTime;
    /** 经停站类型 */
    private StationType stationType;

    public StationInfo2() {
    }

    public String getStationNo() {
        return stationNo;
    }

    public void setStationNo(String stationNo) {
        this.stationNo = stationNo;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStayTime() {
        return stayTime;
    }

    public void setStayTime(String stayTime) {
        this.stayTime = stayTime;
    }

    public StationType getStationType() {
        return stationType;
    }

    /**
     * Changing the stop type changes the value getItemType reports for this row.
     */
    public void setStationType(StationType stationType) {
        this.stationType = stationType;
    }

    @Override
    public int getItemType() {
        // A row with no stop type is treated as a pass-through stop, so getItemType never
        // dereferences null and every row still maps to a view type; when a type is set, that
        // type's own getType value is used.
        return stationType == null ? StationType.STATION_PASS.getType() : stationType.getType();
    }

    /**
     * 经停站列表（getStationList）
     */
    public static class StopOverResult {
        /** 经停站 */
        private List<StationInfo2> data;

        /**
         * Returns the stored list itself, not a copy; it stays null if never set.
         */
        public List<StationInfo2> getData() {
            return data;
        }

        /**
         * Stores the given list by reference.
         */
        public void setData(List<StationInfo2> data) {
            this.data = data;
        }
    }
}
