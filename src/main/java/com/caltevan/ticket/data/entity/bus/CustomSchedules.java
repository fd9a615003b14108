/*
 * Groups the parts of a custom schedules result: regular schedules, charter entries, one train
 * entry and custom-line schedules in data. Each part is independent of the others and stays null
 * until its setter runs.
 */
package com.caltevan.ticket.data.entity.bus;

import java.util.List;

/**
 * 定制班次（getCustomSchedules）结果
 */
public class CustomSchedules {
    /**
     * The regular schedule rows, kept apart from the custom-line rows in data.
     */
    private List<BusShiftInfo> schedules;

    public List<BusShiftInfo> getSchedules() {
        return schedules;
    }

    public void setSchedules(List<BusShiftInfo> schedules) {
        this.schedules = schedules;
    }

    private List<CarBusHireInfo> hires;

    public List<CarBusHireInfo> getHires() {
        return hires;
    }

    public void setHires(List<CarBusHireInfo> hires) {
        this.hires = hires;
    }

    /**
     * Stored as a single object rather than a list, so this result holds at most one train entry.
     */
    private TrainBusInfo train;

    public TrainBusInfo getTrain() {
        return train;
    }

    public void setTrain(TrainBusInfo train) {
        this.train = train;
    }

    /** 定制线路班次 */
    private List<CarBusQuiteInfo> data;

    public CustomSchedules() {
    }

    public List<CarBusQuiteInfo> getData() {
        return data;
    }

    public void setData(List<CarBusQuiteInfo> data) {
        this.data = data;
    }
}
