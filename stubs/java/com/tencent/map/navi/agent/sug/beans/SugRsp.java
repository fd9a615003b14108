// Stand-in for the Tencent navigation SDK's search agent: a suggestion answer (status 0 = ok).
package com.tencent.map.navi.agent.sug.beans;

import com.tencent.map.navi.agent.data.POIInfo;

import java.util.List;

public class SugRsp {

    private final int status;
    private final String message;
    private final List<POIInfo> poiInfoList;

    public SugRsp(int status, String message, List<POIInfo> poiInfoList) {
        this.status = status;
        this.message = message;
        this.poiInfoList = poiInfoList;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<POIInfo> getPoiInfoList() {
        return poiInfoList;
    }
}
