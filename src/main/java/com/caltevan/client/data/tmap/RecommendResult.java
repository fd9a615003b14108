/*
 * Holds the parsed recommended pick-up spot answer: status, message and a list of Spot entries,
 * each with an id, title, location and distance. No field needs @SerializedName because every JSON
 * key matches its Java name.
 */
package com.caltevan.client.data.tmap;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the map WebService recommended pick-up spots (ws/tpp/v1/search):
 * {status, message, data:[{id, title, location:{lat,lng}, distance}]}.
 */
public class RecommendResult implements Serializable {
    private int status;
    private String message;
    private List<Spot> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Spot> getData() {
        return data;
    }

    public static class Spot implements Serializable {
        private String id;
        private String title;
        private LatLngValue location;
        /**
         * Plain key distance, unlike the _distance key of the other place types; 0 when absent.
         */
        private double distance;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public LatLngValue getLocation() {
            return location;
        }

        public double getDistance() {
            return distance;
        }
    }
}
