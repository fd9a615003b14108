// Stand-in for the Tencent location search SDK: a place of a search answer.
package com.tencent.lbssearch.httpresponse;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Poi {

    public String title;
    public String address;
    public LatLng location;
    public AdInfo ad_info;
}
