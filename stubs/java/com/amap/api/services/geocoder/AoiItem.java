// Stand-in for the AMap search SDK's area of interest (com.amap.api.services.geocoder.AoiItem), which no
// registry serves: a named area (campus, park …) around a point. The backend stand-in knows no areas, so
// reverse-geocoded addresses carry an empty list of them.
package com.amap.api.services.geocoder;

public class AoiItem {

    private AoiItem() {
    }
}
