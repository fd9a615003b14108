/*
 * Holds the parsed reverse-geocoder answer: a status and message, and a nested NearPoi with the
 * address, its formatted variants and a list of nearby places. Fields are filled from JSON by
 * Gson, with @SerializedName mapping the keys whose names differ from the Java fields. There are
 * no setters. getFirstPoi is the one derived value, walking down to the first place while
 * tolerating each missing level.
 */
package com.caltevan.client.data.tmap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the map WebService reverse geocoder (ws/geocoder/v1 with get_poi=1):
 * {status, message, result:{address, formatted_addresses:{recommend}, pois:[…]}}.
 */
public class NearPoiResult implements Serializable {
    private int status;
    private String message;
    private NearPoi result;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public NearPoi getResult() {
        return result;
    }

    /** The first (nearest) place, or null. */
    public PoiInfo getFirstPoi() {
        // Returns null rather than throwing when the result is missing, its pois list is missing,
        // or that list is empty.
        if (result == null || result.getPois() == null || result.getPois().isEmpty()) return null;
        return result.getPois().get(0);
    }

    public static class FormattedAddresses implements Serializable {
        private String recommend;
        private String rough;

        public String getRecommend() {
            return recommend;
        }

        public String getRough() {
            return rough;
        }
    }

    /** The geocoder result of a coordinate. */
    public static class NearPoi implements Serializable {
        private String address;
        private LatLngValue location;
        /**
         * Maps the JSON key formatted_addresses; without the annotation Gson would look for
         * formattedAddresses and leave this null.
         */
        @SerializedName("formatted_addresses")
        private FormattedAddresses formattedAddresses;
        private List<PoiInfo> pois;

        public String getAddress() {
            return address;
        }

        public LatLngValue getLocation() {
            return location;
        }

        public FormattedAddresses getFormattedAddresses() {
            return formattedAddresses;
        }

        public List<PoiInfo> getPois() {
            return pois;
        }
    }

    /** A place near the coordinate. */
    public static class PoiInfo implements Serializable {
        private String id;
        private String title;
        private String address;
        private LatLngValue location;
        /**
         * The JSON key starts with an underscore, so it needs explicit mapping; a missing key
         * leaves the primitive at 0.
         */
        @SerializedName("_distance")
        private double distance;

        public String getId() {
            return id;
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

        public double getDistance() {
            return distance;
        }
    }
}
