// Stand-in for the Tencent recommended pick-up spot SDK: the spot the map centre was drawn to.
package com.tencent.recommendspot.recospot.bean;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class RecommendSpotInfo {

    private final String id;
    private final String title;
    private final LatLng latLng;

    public RecommendSpotInfo(String id, String title, LatLng latLng) {
        this.id = id;
        this.title = title;
        this.latLng = latLng;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
