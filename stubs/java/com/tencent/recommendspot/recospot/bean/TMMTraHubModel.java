// Stand-in for the Tencent recommended pick-up spot SDK: a hub's outline as drawn on the map.
package com.tencent.recommendspot.recospot.bean;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class TMMTraHubModel {

    private final String id;
    private final List<LatLng> outline;

    public TMMTraHubModel(String id, List<LatLng> outline) {
        this.id = id;
        this.outline = outline;
    }

    public String getId() {
        return id;
    }

    public List<LatLng> getOutline() {
        return outline;
    }
}
