// Stand-in for the Tencent live sync SDK's passenger side: a passenger listener that ignores every event until
// a subclass overrides it.
package com.tencent.map.lspassenger.lsp.listener;

import com.tencent.map.lssupport.bean.TLSBWayPoint;
import com.tencent.map.lssupport.bean.TLSDFetchedData;

import java.util.List;

public class SimplePsgDataListener implements PsgDataListener.ITLSPassengerListener {

    @Override
    public void onPullLsInfoSuc(TLSDFetchedData data) {
    }

    @Override
    public void onPullLsInfoFail(int errCode, String message) {
    }

    @Override
    public void onPushPositionSuc() {
    }

    @Override
    public void onPushPositionFail(int errCode, String message) {
    }

    @Override
    public void onWayPointPassed(List<TLSBWayPoint> wayPoints) {
    }
}
