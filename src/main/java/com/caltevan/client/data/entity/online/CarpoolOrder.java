/*
 * Describes another order sharing the same carpool: its carpool id, order numbers, state code,
 * start name and addresses, city, coordinates and POI. It is a plain holder with no logic, so
 * every field is exactly what was set, and null until then.
 */
package com.caltevan.client.data.entity.online;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 拼车同行的一单 */
public class CarpoolOrder implements java.io.Serializable {
    private String carpoolId;
    /**
     * orderNo and orderId are separate fields; neither is derived from the other.
     */
    private String orderNo;
    private String orderId;
    /**
     * State is kept as a raw string code, not an enum, so comparisons against it are string
     * comparisons.
     */
    private String stateCode;
    private String startName;
    private String startAddress;
    /**
     * Kept apart from startAddress; nothing copies one into the other.
     */
    private String address;
    private String cityNo;
    private String cityName;
    /**
     * Coordinates are strings; lat and lng form one pair and latitude and longitude another, each
     * stored independently, so a reader must pick the pair that was filled and parse it into
     * numbers itself.
     */
    private String lat;
    private String lng;
    private String latitude;
    private String longitude;
    /**
     * poiId and poiType are opaque strings passed through unchanged.
     */
    private String poiId;
    private String poiType;

    public String getCarpoolId() {
        return carpoolId;
    }

    public void setCarpoolId(String carpoolId) {
        this.carpoolId = carpoolId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getStartName() {
        return startName;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCityNo() {
        return cityNo;
    }

    public void setCityNo(String cityNo) {
        this.cityNo = cityNo;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public String getPoiType() {
        return poiType;
    }

    public void setPoiType(String poiType) {
        this.poiType = poiType;
    }
}
