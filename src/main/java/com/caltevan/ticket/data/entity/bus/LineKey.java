/*
 * Pairs a departure station name with its number. getKey returns the number alone, so two keys
 * with the same number but different names yield the same key.
 */
package com.caltevan.ticket.data.entity.bus;

/**
 * 线路去重键：出发站名称与编号
 */
public class LineKey {
    /** 出发站名称 */
    private String stationName;
    /** 出发站编号 */
    private String stationNo;

    public LineKey() {
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getStationNo() {
        return stationNo;
    }

    public void setStationNo(String stationNo) {
        this.stationNo = stationNo;
    }

    public LineKey(String stationName, String stationNo) {
        this.stationName = stationName;
        this.stationNo = stationNo;
    }

    /**
     * 以出发站编号区分线路
     */
    public String getKey() {
        // The name plays no part, and a null stationNo gives a null key.
        return stationNo;
    }
}
