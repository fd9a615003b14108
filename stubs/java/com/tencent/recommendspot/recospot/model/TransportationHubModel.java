// Stand-in for the Tencent recommended pick-up spot SDK: the transport-hub request of one data manager. The
// backend stand-in has no transport-hub data (stations with exit areas), so every point is answered, on the
// main looper, as lying outside any hub; the data manager then asks for the plain recommended spots.
package com.tencent.recommendspot.recospot.model;

import android.os.Handler;
import android.os.Looper;

import com.tencent.recommendspot.TMMRBDataManager;
import com.tencent.recommendspot.TMMRecommendedBoardManager;
import com.tencent.recommendspot.recospot.bean.TMMTraHubBean;

public class TransportationHubModel {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TMMRecommendedBoardManager.TMMRecommendedBoardOption option;
    private TMMRBDataManager.InnerTraHubListener listener;

    public TransportationHubModel(TMMRecommendedBoardManager.TMMRecommendedBoardOption option,
                                  TMMRBDataManager.InnerTraHubListener listener) {
        update(option, listener);
    }

    public void update(TMMRecommendedBoardManager.TMMRecommendedBoardOption option,
                       TMMRBDataManager.InnerTraHubListener listener) {
        this.option = option;
        this.listener = listener;
    }

    public void request() {
        final TMMRBDataManager.InnerTraHubListener target = listener;
        final TMMTraHubBean outside = new TMMTraHubBean(new TMMTraHubBean.TraObjBean(
                new TMMTraHubBean.TraObjBean.DetailBean(0, null)));
        mainHandler.post(() -> target.onTraHubSuccess(outside));
    }
}
