/*
 * Carries the train entry row shown in a bus schedule list: departure and arrival stations, train
 * count, lowest price and departure date. Every field is a string, including the count and the
 * price, so no arithmetic happens here. Each value is returned as set, and each stays null until
 * then.
 */
package com.caltevan.ticket.data.entity.bus;

/**
 * 班次列表中的火车票入口行（同线路的火车班次）
 */
public class TrainBusInfo {
    /** 出发站 */
    private String startStationName;
    /** 到达站 */
    private String endStationName;
    /** 车次数 */
    private String trainCount;
    /** 最低价 */
    private String minPrice;
    /** 出发日期 */
    private String departDate;

    public TrainBusInfo() {
    }

    public String getStartStationName() {
        return startStationName;
    }

    public void setStartStationName(String startStationName) {
        this.startStationName = startStationName;
    }

    public String getEndStationName() {
        return endStationName;
    }

    public void setEndStationName(String endStationName) {
        this.endStationName = endStationName;
    }

    /**
     * The count is text, so any numeric comparison needs parsing first.
     */
    public String getTrainCount() {
        return trainCount;
    }

    public void setTrainCount(String trainCount) {
        this.trainCount = trainCount;
    }

    /**
     * The lowest price is text with no currency sign.
     */
    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    /**
     * The date is kept in whatever text format was set, and no parsing happens here.
     */
    public String getDepartDate() {
        return departDate;
    }

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }
}
