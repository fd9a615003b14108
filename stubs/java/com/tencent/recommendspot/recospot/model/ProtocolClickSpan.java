// Stand-in for the Tencent recommended pick-up spot SDK (com.tencent.recommendspot), which no served package runs
// under Robolectric: the recommended-spot request of one data manager. It asks the backend stand-in server
//   ws/tpp/v1/search {location "lat,lng", limit, key} (StandInWebService)
// (answer in the shape of TMMRecommendSpotBean: {"status":0,"message":"","request_id":"","data":[{"id","title",
// "location":{"lat","lng"},"distance","score","adcode","park_time","ext"}]}) on a worker thread and hands the
// spots, or the failure, to its listener on the main looper.
package com.tencent.recommendspot.recospot.model;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.tencent.lbssearch.StandInWebService;
import com.tencent.recommendspot.TMMRBDataManager;
import com.tencent.recommendspot.TMMRecommendedBoardManager;
import com.tencent.recommendspot.recospot.bean.TMMLatlng;
import com.tencent.recommendspot.recospot.bean.TMMRecommendSpotBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ProtocolClickSpan {

    static final ExecutorService WORKER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "tencent-recospot");
        thread.setDaemon(true);
        return thread;
    });

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TMMRBDataManager.TMMRecommendedBoardListener listener;
    private TMMRecommendedBoardManager.TMMRecommendedBoardOption option;

    public ProtocolClickSpan(TMMRBDataManager.TMMRecommendedBoardListener listener,
                             TMMRecommendedBoardManager.TMMRecommendedBoardOption option) {
        update(listener, option);
    }

    public void update(TMMRBDataManager.TMMRecommendedBoardListener listener,
                       TMMRecommendedBoardManager.TMMRecommendedBoardOption option) {
        this.listener = listener;
        this.option = option;
    }

    public void request() {
        final TMMRBDataManager.TMMRecommendedBoardListener target = listener;
        TMMLatlng center = option.getLatlng();
        final Map<String, Object> params = new HashMap<>();
        params.put("location", center.getLatitude() + "," + center.getLongitude());
        params.put("limit", option.getLimit());
        params.put("key", TMMRecommendedBoardManager.webServiceKey);
        WORKER.execute(() -> {
            TMMRecommendSpotBean bean = null;
            String message = null;
            try {
                bean = new Gson().fromJson(StandInWebService.call("ws/tpp/v1/search", params).toString(), TMMRecommendSpotBean.class);
            } catch (Exception e) {
                message = "推荐上车点不可用：" + e.getMessage();
            }
            final TMMRecommendSpotBean answer = bean;
            final String error = message;
            mainHandler.post(() -> {
                if (answer == null) {
                    target.onRecommendspotFail(-1, error);
                } else if (answer.getStatus() != 0) {
                    target.onRecommendspotFail(answer.getStatus(), answer.getMessage());
                } else {
                    target.onRecommendspotSuc(answer.getData() == null ? new ArrayList<>() : answer.getData());
                }
            });
        });
    }
}
