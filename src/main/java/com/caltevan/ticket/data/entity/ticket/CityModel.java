/*
 * Describes a city with its number, parent, names, level, region, station list, highlight flag and
 * place type. It implements Serializable. getAlias strips all whitespace when the alias is read,
 * setStation appends to a station list it creates on first use, and clone builds a copy through
 * the getters and setters. The inner CityResult class wraps a list of these cities as a train
 * result.
 */
package com.caltevan.ticket.data.entity.ticket;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.data.enums.PlaceType;
import com.caltevan.ticket.util.TextUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CityModel implements Serializable {
    private String cityNo;      //城市编号
    private String parentNo;        //父级ID
    private String alias;       //城市别名
    private String shortName;   //简称
    private String fullName;        //全称
    private String regionLevel;    //级别
    private String parentRegion;    //城市所在地区
    /**
     * Null until setStations or setStation is called.
     */
    private List<StationModel> stations;    //车站
    private String highLight;    //是否高亮
    private PlaceType type;    //地点类型

    public PlaceType getType() {
        return type;
    }

    public void setType(PlaceType type) {
        this.type = type;
    }

    public String getHighLight() {
        return highLight;
    }

    public void setHighLight(String highLight) {
        this.highLight = highLight;
    }

    public String getCityNo() {
        return cityNo;
    }

    public String getParentNo() {
        return parentNo;
    }

    public String getAlias() {
        // When TextUtil.isEmptyString reports the alias as empty, the raw value is returned.
        // Otherwise every whitespace run is removed, so " Bei jing " becomes "Beijing". The stored
        // alias itself is left unchanged.
        return TextUtil.isEmptyString(alias) ? alias : alias.replaceAll("\\s*", "");
    }

    public String getShortName() {
        return shortName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getRegionLevel() {
        return regionLevel;
    }

    public String getParentRegion() {
        return parentRegion;
    }

    public List<StationModel> getStations() {
        return stations;
    }

    public void setCityNo(String cityNo) {
        this.cityNo = cityNo;
    }

    public void setParentNo(String parentNo) {
        this.parentNo = parentNo;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setRegionLevel(String regionLevel) {
        this.regionLevel = regionLevel;
    }

    public void setParentRegion(String parentRegion) {
        this.parentRegion = parentRegion;
    }

    public void setStations(List<StationModel> stations) {
        this.stations = stations;
    }

    /**
     * Adds one station rather than replacing the list, and creates the list on the first call.
     * Calling it twice with the same station stores that station twice.
     */
    public void setStation(StationModel station) {
        if (this.stations == null) {
            this.stations = new ArrayList<>();
        }
        this.stations.add(station);
    }

    @Override
    public CityModel clone() {
        CityModel city = new CityModel();
        // Copies through getAlias, so the clone holds the whitespace-stripped alias, not the raw
        // one.
        city.setAlias(this.getAlias());
        city.setCityNo(this.getCityNo());
        city.setFullName(this.getFullName());
        city.setParentNo(this.getParentNo());
        city.setParentRegion(this.getParentRegion());
        city.setRegionLevel(this.getRegionLevel());
        // Passes the same list reference, so adding a station to the clone also adds it to the
        // original.
        city.setStations(this.getStations());
        city.setShortName(this.getShortName());
        city.setHighLight(this.getHighLight());
        city.setType(this.getType());
        return city;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing CityModel.
     */
    public class CityResult extends BaseTrainResult{
        private List<CityModel> data;

        public List<CityModel> getData() {
            return data;
        }
    }
}
