/*
 * Describes one train station or city for selection lists: its number, names, an alias and a
 * highlight flag. It also nests a result type that carries the full and hot station lists.
 * getShowAlias chooses the text to display. clone builds a separate instance field by field, so
 * the copy can be changed through its setters without touching the original.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.ticket.util.TextUtil;

import java.io.Serializable;
import java.util.List;

public class TrainCityModel implements Serializable {

    private String stationNo;
    private String stationName;
    private String shortName;
    private String fullName;
//    城市别名
    private String alias;
//    是否高亮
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

    public String getStationName() {
        return stationName;
    }

    public String getAlias() {
        return alias;
    }

    /**
     * Falls back to stationName when TextUtil reports the alias empty, so a station with alias "X"
     * shows "X" and one without an alias shows its own name.
     */
    public String getShowAlias(){
        return TextUtil.isEmptyString(alias) ? stationName : alias;
    }

    public String getShortName() {
        return shortName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setStationNo(String stationNo) {
        this.stationNo = stationNo;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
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

    /**
     * Copies all six fields through the setters into a new instance; the fields are immutable
     * strings, so setting a field on the copy leaves this one unchanged.
     */
    public TrainCityModel clone(){
        TrainCityModel model = new TrainCityModel();
        model.setStationName(getStationName());
        model.setStationNo(getStationNo());
        model.setAlias(getAlias());
        model.setFullName(getFullName());
        model.setShortName(getShortName());
        model.setHighLight(getHighLight());
        return model;
    }



    /**
     * A non-static inner class, so each instance needs an enclosing TrainCityModel; it is separate
     * from the top-level TrainCityResult, which holds TrainTarget lists instead.
     */
    public class TrainCityResult extends BaseTrainResult{

        private List<TrainCityModel> stations;
        private List<TrainCityModel> hotStations;

        public List<TrainCityModel> getStations() {
            return stations;
        }

        public List<TrainCityModel> getHotStations() {
            return hotStations;
        }
    }

}
