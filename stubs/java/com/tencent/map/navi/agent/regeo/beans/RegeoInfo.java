// Stand-in for the Tencent navigation SDK's search agent: the address of a point and the places around it.
package com.tencent.map.navi.agent.regeo.beans;

import com.tencent.map.navi.agent.data.POIInfo;

import java.util.List;

public class RegeoInfo {

    public String address;
    public String adcode;
    public String city;
    public List<POIInfo> poiInfoList;

    public String getAddress() {
        return address;
    }
}
