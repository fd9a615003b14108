/*
 * Wraps the cached list of cities the user searched for, so the whole history is stored and read
 * back as one object.
 */
package com.caltevan.ticket.data.entity.ticket;

import java.util.List;

/**
 * 城市搜索历史（本地缓存）
 */
public class SearchHistoryCity {
    /** 城市 */
    private List<CityModel> list;

    public SearchHistoryCity() {
    }

    public List<CityModel> getList() {
        return list;
    }

    public void setList(List<CityModel> list) {
        this.list = list;
    }
}
