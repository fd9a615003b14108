/*
 * Carries the full station list and a separate hot-station list, both of TrainCityInfo. Nothing
 * here removes a station from one list when it also appears in the other.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.ticket.data.dao.bean.TrainCityInfo;
import java.util.List;

/**
 * 火车站列表（getTrainCityList）
 */
public class CityListResult {
    /** 车站 */
    private List<TrainCityInfo> data;
    /** 热门车站 */
    private List<TrainCityInfo> hotList;

    public CityListResult() {
    }

    public List<TrainCityInfo> getData() {
        return data;
    }

    public void setData(List<TrainCityInfo> data) {
        this.data = data;
    }

    public List<TrainCityInfo> getHotList() {
        return hotList;
    }

    public void setHotList(List<TrainCityInfo> hotList) {
        this.hotList = hotList;
    }
}
