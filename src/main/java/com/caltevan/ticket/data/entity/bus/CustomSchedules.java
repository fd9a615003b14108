package com.caltevan.ticket.data.entity.bus;

import java.util.List;

/**
 * 定制班次（getCustomSchedules）结果
 */
public class CustomSchedules {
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
