/*
 * Response wrapper carrying the list of MapStationModel stations as the data of a BaseTrainResult.
 */
package com.caltevan.ticket.data.entity.ticket;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;

import java.util.List;

/**
 * 地图车站result
 */

public class MapStationResult extends BaseTrainResult {

    private List<MapStationModel> data;

    public List<MapStationModel> getData() {
        return data;
    }
}
