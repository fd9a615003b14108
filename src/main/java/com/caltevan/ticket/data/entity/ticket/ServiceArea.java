/*
 * Models a service area as a number plus a longitude and latitude, with two inner wrappers.
 * ServiceAreaResult holds a ServiceList. A ServiceList holds the initial map centre as strings,
 * the city and county names, and the areas grouped as a list of lists. Both wrappers are
 * non-static inner classes, so each instance is bound to an enclosing ServiceArea.
 */
package com.caltevan.ticket.data.entity.ticket;

import java.io.Serializable;
import java.util.List;

public class ServiceArea implements Serializable{
    
    private String serviceAreaNo;
    private double longitude;       //经度
    private double latitude;        //纬度

    public String getServiceAreaNo() {
        return serviceAreaNo;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
    
    public class ServiceList implements Serializable{
        private String initLongitude;
        private String initLatitude;
        private String cityName;
        private String countyName;
        /**
         * The outer list holds groups, and each inner list holds the ServiceArea entries of one
         * group.
         */
        private List<List<ServiceArea>> data;

        public double getInitLatitude() {
            // The string is trimmed and then parsed, so " 30.5 " gives 30.5. A null value throws
            // NullPointerException, and non-numeric text throws NumberFormatException.
            return Double.parseDouble(initLatitude.trim());
        }

        public double getInitLongitude(){return Double.parseDouble(initLongitude.trim());}

        public String getCityName() {
            return cityName;
        }

        public String getCountyName() {
            return countyName;
        }

        public List<List<ServiceArea>> getData() {
            return data;
        }
    }
    
    public class ServiceAreaResult implements Serializable{
        private ServiceList data;

        public ServiceList getData() {
            return data;
        }
    }
}
