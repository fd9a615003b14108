/*
 * Analytics event properties for a bus route: the device id and the start and end city numbers and
 * names, all Strings with getters and setters and no checks.
 */
package com.caltevan.ticket.data.entity.bus;

/**
 * 埋点事件的属性：汽车票线路
 */
public class BusRecordProperties {
    /** 设备号 */
    private String deviceId;
    /** 出发城市编号 */
    private String startCityNo;
    /** 出发城市名称 */
    private String startCityName;
    /** 到达城市编号 */
    private String endCityNo;
    /** 到达城市名称 */
    private String endCityName;

    public BusRecordProperties() {
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * City numbers and names are set separately, and nothing keeps them consistent with each
     * other.
     */
    public String getStartCityNo() {
        return startCityNo;
    }

    public void setStartCityNo(String startCityNo) {
        this.startCityNo = startCityNo;
    }

    public String getStartCityName() {
        return startCityName;
    }

    public void setStartCityName(String startCityName) {
        this.startCityName = startCityName;
    }

    public String getEndCityNo() {
        return endCityNo;
    }

    public void setEndCityNo(String endCityNo) {
        this.endCityNo = endCityNo;
    }

    public String getEndCityName() {
        return endCityName;
    }

    public void setEndCityName(String endCityName) {
        this.endCityName = endCityName;
    }
}
