/*
 * Holds the parsed place-search answer: status, message, a count, the list of found places and a
 * separate flat list of sub places. Sub places are not nested inside their place; each one carries
 * its own location and optional administrative area. Both PoiItem and DistrictInfo flatten their
 * optional AdInfo through getAdCode and getCity, which return an empty string when ad_info was
 * absent. Gson fills the fields, and @SerializedName covers the keys that are not plain Java
 * names.
 */
package com.caltevan.client.data.tmap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the map WebService place search (ws/place/v1/search):
 * {status, message, count, data:[poi…], sub_pois:[sub place…]}. status 0 means success.
 */
public class PoiSearchResult implements Serializable {
    private int status;
    private String message;
    private int count;
    private List<PoiItem> data;
    /**
     * Filled from the JSON key sub_pois; the Java name differs from the key, so the annotation is
     * required.
     */
    @SerializedName("sub_pois")
    private List<DistrictInfo> districts;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getCount() {
        return count;
    }

    public List<PoiItem> getData() {
        return data;
    }

    public List<DistrictInfo> getDistricts() {
        return districts;
    }

    /** Administrative area of a place. */
    public static class AdInfo implements Serializable {
        private String adcode;
        private String province;
        private String city;
        private String district;

        public String getAdcode() {
            return adcode;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }
    }

    /** One place found. */
    public static class PoiItem implements Serializable {
        private String id;
        private String title;
        private String address;
        private String category;
        private LatLngValue location;
        /**
         * Read from the _distance key; stays 0 when the answer omits it.
         */
        @SerializedName("_distance")
        private double distance;
        /**
         * Read from the ad_info key; may be null, which the getters below guard against.
         */
        @SerializedName("ad_info")
        private AdInfo adInfo;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        public String getCategory() {
            return category;
        }

        public LatLngValue getLocation() {
            return location;
        }

        public double getDistance() {
            return distance;
        }

        public AdInfo getAdInfo() {
            return adInfo;
        }

        /**
         * Empty string instead of null when ad_info was absent; if ad_info is present but has no
         * adcode, this returns that null value.
         */
        public String getAdCode() {
            return adInfo == null ? "" : adInfo.getAdcode();
        }

        /**
         * Same null guard as getAdCode, for the city name.
         */
        public String getCity() {
            return adInfo == null ? "" : adInfo.getCity();
        }
    }

    /** A sub place (entrance, building…) of a found place; parent_id is the place's id. */
    public static class DistrictInfo implements Serializable {
        private String id;
        @SerializedName("parent_id")
        private String parentId;
        private String title;
        private String address;
        private LatLngValue location;
        @SerializedName("ad_info")
        private AdInfo adInfo;

        public String getId() {
            return id;
        }

        public String getParentId() {
            return parentId;
        }

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        public LatLngValue getLocation() {
            return location;
        }

        /**
         * Same fallback as PoiItem.getAdCode: an empty string when ad_info is missing.
         */
        public String getAdCode() {
            return adInfo == null ? "" : adInfo.getAdcode();
        }

        public String getCity() {
            return adInfo == null ? "" : adInfo.getCity();
        }
    }
}
