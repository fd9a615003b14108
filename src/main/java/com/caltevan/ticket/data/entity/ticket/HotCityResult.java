/*
 * Holds a list of CityModel entries as the data of a BaseTrainResult response, read through
 * getData.
 */
package com.caltevan.ticket.data.entity.ticket;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;

import java.util.List;

public class HotCityResult extends BaseTrainResult {

    private List<CityModel> data;

    public List<CityModel> getData() {
        return data;
    }
}
