// Stand-in for the Tencent navigation SDK's search agent (com.tencent.map.navi.agent), which no served package
// runs under Robolectric: a point of a search request or result.
package com.tencent.map.navi.agent.data;

public class SearchLatLng {

    private double lat;
    private double lng;

    public SearchLatLng() {
    }

    public SearchLatLng(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
