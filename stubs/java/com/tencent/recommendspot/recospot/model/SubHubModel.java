// Stand-in for the Tencent recommended pick-up spot SDK: the sub-hub request of one data manager. The backend
// stand-in has no transport-hub data, so a sub hub is never found: the callback hears a failure on the main
// looper.
package com.tencent.recommendspot.recospot.model;

import android.os.Handler;
import android.os.Looper;

import com.tencent.recommendspot.CommonContentCallBack;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class SubHubModel {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String subHubId;
    private LatLng center;
    private CommonContentCallBack callBack;

    public SubHubModel(String subHubId, LatLng center, CommonContentCallBack callBack) {
        update(subHubId, center, callBack);
    }

    public void update(String subHubId, LatLng center, CommonContentCallBack callBack) {
        this.subHubId = subHubId;
        this.center = center;
        this.callBack = callBack;
    }

    public void request() {
        final CommonContentCallBack target = callBack;
        final String id = subHubId;
        mainHandler.post(() -> target.onFail(404, "无子枢纽数据：" + id));
    }
}
