// Stand-in for the Tencent live sync SDK's passenger side: what a passenger listener is told.
package com.tencent.map.lspassenger.lsp.listener;

import com.tencent.map.lssupport.bean.TLSBWayPoint;
import com.tencent.map.lssupport.bean.TLSDFetchedData;
import com.tencent.map.lssupport.protocol.SyncProtocol;

import java.util.List;

public interface PsgDataListener {

    interface ITLSPassengerListener extends SyncProtocol.PullFailListener {
        void onPullLsInfoSuc(TLSDFetchedData data);

        @Override
        void onPullLsInfoFail(int errCode, String message);

        void onPushPositionSuc();

        void onPushPositionFail(int errCode, String message);

        void onWayPointPassed(List<TLSBWayPoint> wayPoints);
    }
}
