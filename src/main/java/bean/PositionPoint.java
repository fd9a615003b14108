/*
 * Serializable bean for one vehicle position, with plain getters and setters. Nothing here checks
 * or converts a value, so each field holds exactly what was last set on it.
 */
package bean;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 司机的一个位置点（WGS84 与火星坐标） */
public class PositionPoint implements java.io.Serializable {
    private String vehicleNo;
    private double latitude;
    /**
     * The plain pair and the mars pair are independent fields, and no setter derives one pair from
     * the other, so callers must set both pairs themselves.
     */
    private double longitude;
    private double marsLatitude;
    private double marsLongitude;
    /**
     * Time is kept as an unparsed string in whatever form the setter receives it.
     */
    private String time;

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getMarsLatitude() {
        return marsLatitude;
    }

    public void setMarsLatitude(double marsLatitude) {
        this.marsLatitude = marsLatitude;
    }

    public double getMarsLongitude() {
        return marsLongitude;
    }

    public void setMarsLongitude(double marsLongitude) {
        this.marsLongitude = marsLongitude;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
