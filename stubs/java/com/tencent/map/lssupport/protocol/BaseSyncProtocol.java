// Stand-in for the Tencent live sync SDK (司乘同显), which no served package runs under Robolectric: the base of a
// sync manager. While started it pulls the order's sync data every pull interval (seconds) from the backend
// stand-in server, which plays the driver's side:
//   ws/tls/v1/passenger/pull {order_id, account_id, key} (StandInWebService; answer: see utils.Util)
// and hands each pull to the added PullInfoListeners on the main looper; a failed pull goes to the added
// PullFailListeners. Without the stand-in server every pull fails.
package com.tencent.map.lssupport.protocol;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.StandInWebService;
import com.tencent.map.lssupport.bean.TLSBOrder;
import com.tencent.map.lssupport.bean.TLSBPosition;
import com.tencent.map.lssupport.bean.TLSBRoute;
import com.tencent.map.lssupport.bean.TLSConfigPreference;
import com.tencent.map.lssupport.utils.Logger;
import com.tencent.map.lssupport.utils.Util;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BaseSyncProtocol implements SyncProtocol {

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "tencent-sync");
        thread.setDaemon(true);
        return thread;
    });

    private final int account;
    private final OrderManager orderManager = new OrderManager(this::onSetOrderStatus);
    private final RouteManager routeManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TLSConfigPreference config;
    private SyncDelegate delegate;
    private int pullTimeInterval = 5;
    private long lastPositionTime;
    private boolean pushPosition;
    private boolean running;

    private final Runnable pullTask = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            pull();
            mainHandler.postDelayed(this, Math.max(1, pullTimeInterval) * 1000L);
        }
    };

    protected BaseSyncProtocol(int account) {
        this.account = account;
        this.routeManager = new RouteManager(account);
    }

    /** Keeps the settings and creates the manager (onCreate) with a delegate holding them. */
    public void init(Context context, TLSConfigPreference config) {
        this.config = config;
        this.delegate = config == null ? null : new SyncDelegate(config);
        onCreate(context, delegate);
    }

    public abstract void onCreate(Context context, SyncDelegate delegate);

    public void onStart() {
    }

    public void onStop() {
    }

    public void onSetOrderStatus(int status) {
    }

    /** Starts pulling (the first pull at once). */
    public void start() {
        if (running) {
            return;
        }
        running = true;
        onStart();
        mainHandler.post(pullTask);
    }

    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        mainHandler.removeCallbacks(pullTask);
        onStop();
    }

    public boolean isRuning() {
        return running;
    }

    public OrderManager getOrderManager() {
        return orderManager;
    }

    public RouteManager getRouteManager() {
        return routeManager;
    }

    public int getPullTimeInterval() {
        return pullTimeInterval;
    }

    public void setPullTimeInterval(int seconds) {
        this.pullTimeInterval = seconds;
    }

    public void setLastPositionTime(long time) {
        this.lastPositionTime = time;
    }

    /** Whether the passenger's own positions are sent; the stand-in keeps the switch only. */
    public void enablePushPosition(boolean enable) {
        this.pushPosition = enable;
    }

    /** One pull; the JSON answer (or the failure) reaches the listener on the main looper. */
    public void requestPositionInfo(boolean withRoute, boolean withOrder, final IPullLsInfoListener listener) {
        final Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderManager.getOrderId());
        params.put("account_id", config == null ? "" : config.getAccountId());
        params.put("key", config == null ? "" : config.getKey());
        WORKER.execute(() -> {
            try {
                JSONObject json = StandInWebService.call("ws/tls/v1/passenger/pull", params);
                final int status = json.optInt("status", -1);
                final String text = json.toString();
                mainHandler.post(() -> {
                    if (status == 0) {
                        listener.onPullLsInfoSuc(text);
                    } else {
                        listener.onPullLsInfoFail(status, json.optString("message"));
                    }
                });
            } catch (final Exception e) {
                mainHandler.post(() -> listener.onPullLsInfoFail(-1, "同显服务不可用：" + e.getMessage()));
            }
        });
    }

    /** Uses the chosen route; the stand-in server keeps no routes, so the choice holds at once. */
    public void requestChangeRoute(TLSBRoute route, OnRouteSelectResultListener listener) {
        mainHandler.post(listener::onRouteSelectSuccess);
    }

    private void pull() {
        if (delegate == null) {
            return;
        }
        requestPositionInfo(true, true, new IPullLsInfoListener() {
            @Override
            public void onPullLsInfoSuc(String json) {
                if (!running) {
                    return;
                }
                TLSBOrder order = Util.getOrderFromJson(account, json);
                RouteManager routes = Util.getRouteFromJson(account, order, json);
                List<TLSBPosition> positions = Util.getPositionsFromJson(json);
                for (PullInfoListener listener : delegate.getListeners(PullInfoListener.class)) {
                    listener.onPullInfoWith(order, routes, positions);
                }
            }

            @Override
            public void onPullLsInfoFail(int errCode, String message) {
                Logger.devLog(account, "pull failed: " + errCode + " " + message);
                for (PullFailListener listener : delegate.getListeners(PullFailListener.class)) {
                    listener.onPullLsInfoFail(errCode, message);
                }
            }
        });
    }
}
