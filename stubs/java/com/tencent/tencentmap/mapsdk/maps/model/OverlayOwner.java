// Stand-in for the Tencent Map vector SDK: what a marker, line or polygon tells the map that holds it
// (removal and info-window changes). The map view implements it.
package com.tencent.tencentmap.mapsdk.maps.model;

public interface OverlayOwner {

    void onOverlayRemoved(Object overlay);

    void onInfoWindowChanged(Marker marker, boolean shown);
}
