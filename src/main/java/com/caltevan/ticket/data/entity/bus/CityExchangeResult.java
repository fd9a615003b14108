/*
 * Wraps the two cities returned after departure and arrival are swapped, each as a BusCityInfo
 * from the dao bean package, named in full. Both fields are null until their setters run, and
 * nothing here ties the two together.
 */
package com.caltevan.ticket.data.entity.bus;

/**
 * 出发/到达城市互换（cityExchange）结果
 */
public class CityExchangeResult {
    /** 新的出发点 */
    private com.caltevan.ticket.data.dao.bean.BusCityInfo startCity;
    /** 新的到达点 */
    private com.caltevan.ticket.data.dao.bean.BusCityInfo endCity;

    public CityExchangeResult() {
    }

    public com.caltevan.ticket.data.dao.bean.BusCityInfo getStartCity() {
        return startCity;
    }

    public void setStartCity(com.caltevan.ticket.data.dao.bean.BusCityInfo startCity) {
        this.startCity = startCity;
    }

    public com.caltevan.ticket.data.dao.bean.BusCityInfo getEndCity() {
        return endCity;
    }

    public void setEndCity(com.caltevan.ticket.data.dao.bean.BusCityInfo endCity) {
        this.endCity = endCity;
    }
}
