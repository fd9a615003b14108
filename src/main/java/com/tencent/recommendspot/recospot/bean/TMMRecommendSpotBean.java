/*
 * Plain data holder for a recommended-spot response: a status code, a message, a request id and a
 * list of boarding points. Each point carries a title, ext, id, score, distance, adcode, park_time
 * and a nested latitude/longitude pair. The classes are only getters and setters, apart from the
 * point's toString, which formats most of its fields for display.
 */
package com.tencent.recommendspot.recospot.bean;

import java.util.List;

public class TMMRecommendSpotBean {

    private int status;
    private String message;
    private String request_id;
    /**
     * Stays null until setData is called; getData hands back this same list reference, so changes
     * to it show up in the bean.
     */
    private List<BoardingPointBean> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getRequest_id() {
        return request_id;
    }

    public List<BoardingPointBean> getData() {
        return data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public void setData(List<BoardingPointBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so a point can be created without an outer response instance.
     */
    public static class BoardingPointBean {

        private String title;
        private int ext;
        private LocationBean location;
        private String id;
        private double score;
        private int distance;
        private long adcode;
        private int park_time;



        @Override
        public String toString() {
            // Reads location.lat and location.lng directly, so location must be set first, or this
            // throws NullPointerException. adcode and park_time are left out. For example, title
            // "A", lat 1.5, lng 2.5, id "x", score 0.9, distance 20 and ext 1 give
            // "\ntitle:A\nlocation:1.5,2.5\nid:x\nscore:0.9\ndistance:20\next:1\n".
            return "\ntitle:" + title + "\n" +
                    "location:" + location.lat + "," +
                    location.lng + "\n" +
                    "id:" + id + "\n" +
                    "score:" + score + "\n" +
                    "distance:" + distance + "\n" +
                    "ext:" + ext + "\n";
        }

        public String getTitle() {
            return title;
        }

        public int getExt() {
            return ext;
        }

        public LocationBean getLocation() {
            return location;
        }

        public String getId() {
            return id;
        }

        public double getScore() {
            return score;
        }

        public int getDistance() {
            return distance;
        }

        public long getAdcode() {
            return adcode;
        }

        public int getPark_time() {
            return park_time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setExt(int ext) {
            this.ext = ext;
        }

        public void setLocation(LocationBean location) {
            this.location = location;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public void setAdcode(long adcode) {
            this.adcode = adcode;
        }

        public void setPark_time(int park_time) {
            this.park_time = park_time;
        }

        /**
         * Coordinates default to 0.0 until they are set.
         */
        public static class LocationBean {

            private double lat;
            private double lng;

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }
        }
    }
}
