/*
 * Holds a station's short name, full name, number, alias and a highLight string, with getters and
 * setters for each. clone copies all five fields through the setters into a new object, so later
 * edits to the copy leave the original unchanged.
 */
package com.caltevan.ticket.data.entity.ticket;

import java.io.Serializable;

public class StationModel implements Serializable {
    
    private String shortName;
    private String fullName;
    private String stationNo;       //站编号
    private String alias;
    private String highLight;

    public String getHighLight() {
        return highLight;
    }

    public void setHighLight(String highLight) {
        this.highLight = highLight;
    }

    public String getStationNo() {
        return stationNo;
    }

    public String getShortName() {
        return shortName;
    }

    public String getAlias() {
        return alias;
    }

    public String getFullName() {
        return fullName;
    }

    public void setStationNo(String stationNo) {
        this.stationNo = stationNo;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    @Override
    public StationModel clone() {
        // The copy is built with setters, not super.clone(), which would throw because the class
        // does not implement Cloneable. The strings need no deeper copy because String is
        // immutable.
        StationModel mStation = new StationModel();
        mStation.setHighLight(this.getHighLight());
        mStation.setAlias(this.getAlias());
        mStation.setFullName(this.getFullName());
        mStation.setShortName(this.getShortName());
        mStation.setStationNo(this.getStationNo());
        return mStation;
    }
}
