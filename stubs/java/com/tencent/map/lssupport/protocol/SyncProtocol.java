// Stand-in for the Tencent live sync SDK: the listeners of the sync protocol.
package com.tencent.map.lssupport.protocol;

import com.tencent.map.lssupport.bean.TLSBOrder;
import com.tencent.map.lssupport.bean.TLSBPosition;

import java.util.List;

public interface SyncProtocol {

    /** Every pull while started: the order, its routes and the positions pulled. */
    interface PullInfoListener extends SyncDelegate.Listener {
        void onPullInfoWith(TLSBOrder order, RouteManager routeManager, List<TLSBPosition> positions);
    }

    /** A pull that failed. */
    interface PullFailListener extends SyncDelegate.Listener {
        void onPullLsInfoFail(int errCode, String message);
    }

    /** The answer of one requested pull, as JSON text. */
    interface IPullLsInfoListener {
        void onPullLsInfoSuc(String json);

        void onPullLsInfoFail(int errCode, String message);
    }

    interface OnRouteSelectResultListener extends SyncDelegate.Listener {
        void onRouteSelectSuccess();

        void onRouteSelectFail(int errCode, String message);
    }
}
