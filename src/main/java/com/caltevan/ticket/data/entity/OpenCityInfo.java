/*
 * Response listing the cities where the pickup service is open, as a map from city code to
 * CityInfo. Each CityInfo gives the city name, the service city name, a list of Area circles
 * (centre latitude and longitude plus a radius in kilometres) and the list of open counties. The
 * nested types implement Serializable, so a single CityInfo can be passed on its own. That works
 * only if its lists are serializable implementations at runtime.
 */
package com.caltevan.ticket.data.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 接送开通的城市（getOpenCityInfo）
 */
public class OpenCityInfo extends BaseResult {
    /** 城市，以城市编码为键 */
    private Map<String, CityInfo> data;

    public OpenCityInfo() {
    }

    /**
     * Returns the stored map itself, or null when it was never set. Callers look a city up by its
     * code, and a missing code gives null from the map.
     */
    public Map<String, CityInfo> getData() {
        return data;
    }

    public void setData(Map<String, CityInfo> data) {
        this.data = data;
    }

    /**
     * 开通的城市
     */
    public static class CityInfo implements Serializable {
        /** 城市名称 */
        private String cityName;
        /** 服务城市名称 */
        private String serviceCityName;
        /** 服务范围 */
        private List<Area> area;
        /** 开通的区县 */
        private List<County> countys;

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getServiceCityName() {
            return serviceCityName;
        }

        public void setServiceCityName(String serviceCityName) {
            this.serviceCityName = serviceCityName;
        }

        /**
         * Returns the list as set, which may be null, so callers should check it before iterating.
         */
        public List<Area> getArea() {
            return area;
        }

        public void setArea(List<Area> area) {
            this.area = area;
        }

        /**
         * Returns the open counties as set, which may be null or empty.
         */
        public List<County> getCountys() {
            return countys;
        }

        public void setCountys(List<County> countys) {
            this.countys = countys;
        }
    }

    /**
     * 服务范围：圆心与半径（公里）
     */
    public static class Area implements Serializable {
        /** 纬度 */
        private double latitude;
        /** 经度 */
        private double longitude;
        /** 半径（公里） */
        private double radius;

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

        /**
         * The radius is in kilometres around the latitude and longitude centre. Nothing here
         * measures distance, so callers must compare it against distances in kilometres.
         */
        public double getRadius() {
            return radius;
        }

        public void setRadius(double radius) {
            this.radius = radius;
        }
    }

    /**
     * 开通的区县
     */
    public static class County implements Serializable {
        /** 区县编码 */
        private String countyCode;
        /** 区县名称 */
        private String countyName;

        /**
         * The county code identifies the county, and the name is for display.
         */
        public String getCountyCode() {
            return countyCode;
        }

        public void setCountyCode(String countyCode) {
            this.countyCode = countyCode;
        }

        public String getCountyName() {
            return countyName;
        }

        public void setCountyName(String countyName) {
            this.countyName = countyName;
        }
    }
}
