// Stand-in for the Tencent location search SDK: the administrative area of a place.
package com.tencent.lbssearch.httpresponse;

public class AdInfo {

    public String adcode;
}
