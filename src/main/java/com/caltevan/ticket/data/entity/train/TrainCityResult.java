/*
 * Holds the full and hot station lists of a station query and turns the hot list into
 * TrainTargetHot items, copying field by field.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.ticket.data.dao.TrainTarget;
import com.caltevan.ticket.data.dao.TrainTargetHot;

import java.util.ArrayList;
import java.util.List;

public class TrainCityResult extends BaseTrainResult {

    private List<TrainTarget> stations;
    private List<TrainTarget> hotStations;

    public List<TrainTarget> getStations() {
        return stations;
    }

    public List<TrainTarget> getHotStations() {
        return hotStations;
    }

    /**
     * Builds a new list with one TrainTargetHot per hot station, in the same order, copying
     * number, names, alias and highlight; hotStations must be non-null, and an empty list gives an
     * empty result.
     */
    public List<TrainTargetHot> getHotStationsDb(){
        List<TrainTargetHot> items = new ArrayList<>();
        for (int i = 0; i < hotStations.size(); i++) {
            TrainTargetHot item = new TrainTargetHot();
            item.setStationNo(hotStations.get(i).getStationNo());
            item.setStationName(hotStations.get(i).getStationName());
            item.setShortName(hotStations.get(i).getShortName());
            item.setFullName(hotStations.get(i).getFullName());
            item.setAlias(hotStations.get(i).getAlias());
            item.setHighLight(hotStations.get(i).getHighLight());
            items.add(item);
        }
        return items;
    }
}
