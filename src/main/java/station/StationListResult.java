/*
 * Carries a list of station info through a plain getter and setter; the field stays null until
 * setData is called.
 */
package station;

import com.caltevan.ticket.data.dao.bean.MapStationInfo;

import java.util.List;

/**
 * 车站列表（汽车站 getStations / 火车站 getTrainStations）
 */
public class StationListResult {
    /** 车站 */
    private List<MapStationInfo> data;

    public List<MapStationInfo> getData() {
        return data;
    }

    public void setData(List<MapStationInfo> data) {
        this.data = data;
    }
}
