/*
 * Holds two lists of BusCityInfo, the full city list in data and a separate hot-city list. The
 * getters return the stored list references without copying them, so edits made through them
 * change this object.
 */
package com.caltevan.ticket.data.entity.bus;

import java.util.List;

/**
 * 汽车票城市列表（出发/到达城市、热门城市）
 */
public class CityInfo {
    /** 城市 */
    private List<com.caltevan.ticket.data.dao.bean.BusCityInfo> data;
    /** 热门城市 */
    private List<com.caltevan.ticket.data.dao.bean.BusCityInfo> hotCities;

    public CityInfo() {
    }

    public List<com.caltevan.ticket.data.dao.bean.BusCityInfo> getData() {
        return data;
    }

    public void setData(List<com.caltevan.ticket.data.dao.bean.BusCityInfo> data) {
        this.data = data;
    }

    public List<com.caltevan.ticket.data.dao.bean.BusCityInfo> getHotCities() {
        return hotCities;
    }

    public void setHotCities(List<com.caltevan.ticket.data.dao.bean.BusCityInfo> hotCities) {
        this.hotCities = hotCities;
    }
}
