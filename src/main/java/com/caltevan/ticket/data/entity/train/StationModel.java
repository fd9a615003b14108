/*
 * One stop in a train's timetable, serializable and usable as a multi-type list item. The item
 * type comes from the station's TrainStationType and defaults to STATION_PASS when none was given.
 * The inner StationResult wraps a train's stop list with its run date, train number, and start and
 * end stations.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.ticket.data.enums.TrainStationType;
import com.caltevan.ticket.util.TextUtil;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class StationModel implements MultiItemEntity,Serializable {

    private String serialNumber;
    private String station;             //车站名
    private String arrivalTime;         //到达时间
    private String departureTime;       //发车时间
    private String stayTimeSpan;        //停留时间
    private TrainStationType pass;
    private String miles;               //里程

    /**
     * A null pass is reported as STATION_PASS, so getItemType always has a type to read.
     */
    public TrainStationType getType() {
        return pass == null ? TrainStationType.STATION_PASS : pass;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getStation() {
        return station;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getStayTimeSpan() {
        return stayTimeSpan;
    }

    /**
     * Appends a minutes suffix only when TextUtil.isNumeric accepts the value; any other text is
     * returned as it is.
     */
    public String getStayTimeSpanString() {
        return TextUtil.isNumeric(stayTimeSpan) ? stayTimeSpan + "分钟" : stayTimeSpan;
    }

    public String getMiles() {
        return miles;
    }
    
    /**
     * Gives the multi-item adapter the integer view type taken from getType().getType(), which
     * includes the STATION_PASS default.
     */
    @Override
    public int getItemType() {
        return getType().getType();
    }

    /**
     * Non-static inner class, so each result is tied to an enclosing StationModel instance.
     */
    public class StationResult extends BaseTrainResult {

        private String drvDate;
        private String fromStation;
        private String fromStationNo;
        private String toStation;
        private String toStationNo;
        private String trainNo;
        private List<StationModel> stopOverList;

        public String getFromStationNo() {
            return fromStationNo;
        }

        public String getToStationNo() {
            return toStationNo;
        }

        public String getTrainNo() {
            return trainNo;
        }

        public String getDrvDate() {
            return drvDate;
        }

        public List<StationModel> getStopOverList() {
            return stopOverList;
        }
    }
}
