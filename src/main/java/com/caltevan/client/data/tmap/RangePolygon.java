package com.caltevan.client.data.tmap;

import com.tencent.tencentmap.mapsdk.maps.model.Polygon;

/** A service-area polygon drawn on the map, with the line it belongs to ("" for the main area, "sub" for sub-areas). */
public class RangePolygon {
    private Polygon polygon;
    private String lineNo;

    public RangePolygon(Polygon polygon, String lineNo) {
        this.polygon = polygon;
        this.lineNo = lineNo;
    }

    public Polygon getPolygon() {
        return polygon;
    }

    public void setPolygon(Polygon polygon) {
        this.polygon = polygon;
    }

    public String getLineNo() {
        return lineNo;
    }

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }
}
