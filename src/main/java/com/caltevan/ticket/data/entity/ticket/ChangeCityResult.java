/*
 * Holds the departure and arrival city names, codes and place types for a ticket being rebooked,
 * on top of BaseTrainResult. It has getters only, so its values are set only when an instance is
 * built outside this code.
 */
package com.caltevan.ticket.data.entity.ticket;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.data.enums.PlaceType;

public class ChangeCityResult extends BaseTrainResult {
    private String startPlaceName;      //改签车票出发城市名称
    private String startPlaceNo;        //改签车票出发城市编码
    /**
     * Uses the PlaceType enum, unlike the name and code fields, which are plain strings.
     */
    private PlaceType startPlaceType;        //改签车票出发城市类型
    private String targetPlaceName;     //改签车票到达城市名称
    private String targetPlaceNo;       //改签车票到达城市编码
    private PlaceType targetPlaceType;       //改签车票到达城市类型

    public String getStartPlaceName() {
        return startPlaceName;
    }

    public String getStartPlaceNo() {
        return startPlaceNo;
    }

    public PlaceType getStartPlaceType() {
        return startPlaceType;
    }

    public String getTargetPlaceName() {
        return targetPlaceName;
    }

    public String getTargetPlaceNo() {
        return targetPlaceNo;
    }

    public PlaceType getTargetPlaceType() {
        return targetPlaceType;
    }

}
