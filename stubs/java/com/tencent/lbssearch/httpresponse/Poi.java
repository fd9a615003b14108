// Stand-in for the Tencent location search SDK: a place of a search answer.
package com.tencent.lbssearch.httpresponse;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Poi {

    public String id;
    public String title;
    public String address;
    public String category;
    public LatLng location;
    /** Metres from the request's point. */
    public float _distance;
    public AdInfo ad_info;
}
