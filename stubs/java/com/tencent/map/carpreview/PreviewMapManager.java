// Stand-in for the Tencent nearby-car preview SDK (com.tencent.map.carpreview.PreviewMapManager), which no served
// package runs under Robolectric. It asks the backend stand-in server for the cars near a point
//   ws/tls/v1/lbs/nearby {key, reqid, reqtime, lat, lng, radius, num, status, time_delta, mock, city} (StandInWebService)
//   answer {"status":0,"message":"","result":{"drivers":[{"id":"…","type":"1","locations":[{"lat":…,"lng":…},…]}]}}
//   (locations: the car's recent track, oldest first; type: the app's car type code)
// on a worker thread, keeps the cars of the wanted types, and hands them on the main looper to the attached
// cars map (which draws them) and to the registered listener, while showing is on. startRefresh repeats the
// request for the cars map's centre every given number of seconds.
package com.tencent.map.carpreview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.StandInWebService;
import com.tencent.map.carpreview.nearby.beans.NearbyBean;
import com.tencent.map.carpreview.nearby.contract.INearbyListener;
import com.tencent.map.carpreview.ui.BaseMapLayout;
import com.tencent.map.carpreview.utils.CarIconProvider;
import com.tencent.map.carpreview.utils.CarPreviewLog;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PreviewMapManager {

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "tencent-nearby");
        thread.setDaemon(true);
        return thread;
    });

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String key = "";
    private int carsCount = 10;
    private int radius = 1000;
    private List<String> carsType = new ArrayList<>();
    private int city;
    private boolean mock;
    private boolean nearCarShow = true;
    private BaseMapLayout carsMap;
    private INearbyListener listener;
    private LatLng lastPoint;
    private int refreshSeconds;

    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            CameraPosition camera = carsMap != null && carsMap.getMapView() != null
                    ? carsMap.getMapView().getMap().getCameraPosition() : null;
            LatLng point = camera != null && camera.target != null ? camera.target : lastPoint;
            if (point != null) {
                getNearbyCars(point);
            }
            mainHandler.postDelayed(this, refreshSeconds * 1000L);
        }
    };

    /**
     * Empty in this stub, so the context is never used and nothing is set up; the SDK's init
     * prepares the SDK with the app context.
     */
    public static void init(Context context) {
    }

    public void setKey(String key) {
        this.key = key == null ? "" : key;
    }

    public void setWebServiceKey(String key, boolean isDefault) {
        setKey(key);
    }

    public void setCarsCount(int count) {
        this.carsCount = count;
    }

    /** Metres. */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setCarsType(ArrayList<String> types) {
        this.carsType = types == null ? new ArrayList<>() : new ArrayList<>(types);
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setMock(boolean mock) {
        this.mock = mock;
    }

    public void isOpenLog(boolean open) {
        CarPreviewLog.setOpen(open);
    }

    public void isNearCarShow(boolean show) {
        this.nearCarShow = show;
    }

    public boolean isNearByShow() {
        return nearCarShow;
    }

    /** The cars map (a TencentCarsMap) that draws the cars it is handed. */
    public void attachCarsMap(BaseMapLayout carsMap) {
        this.carsMap = carsMap;
    }

    /** Icons and turning per car type, for the attached cars map. */
    public void setCarTypeConfigMap(HashMap<String, CarTypeConfig> configs) {
        if (carsMap != null && configs != null) {
            carsMap.setTypeResHelper(new CarIconProvider(configs));
        }
    }

    public void registerNearbyCarsListener(INearbyListener listener) {
        this.listener = listener;
    }

    /** Repeats the request every {@code seconds} seconds until stopRefresh. */
    public void startRefresh(int seconds) {
        stopRefresh();
        if (seconds > 0) {
            refreshSeconds = seconds;
            mainHandler.postDelayed(refresh, seconds * 1000L);
        }
    }

    public void stopRefresh() {
        mainHandler.removeCallbacks(refresh);
    }

    public void getNearbyCars(LatLng point) {
        if (point == null) {
            return;
        }
        lastPoint = point;
        final Map<String, Object> params = new HashMap<>();
        params.put("key", key);
        params.put("reqid", UUID.randomUUID().toString());
        params.put("reqtime", System.currentTimeMillis() / 1000);
        params.put("lat", point.latitude);
        params.put("lng", point.longitude);
        params.put("radius", radius);
        params.put("num", carsCount);
        params.put("status", 1);
        params.put("time_delta", 30);
        params.put("mock", mock ? 1 : 0);
        if (city > 0) {
            params.put("city", city);
        }
        WORKER.execute(() -> {
            try {
                JSONObject json = StandInWebService.call("ws/tls/v1/lbs/nearby", params);
                if (json.optInt("status", -1) != 0) {
                    deliverError(json.optString("message"));
                    return;
                }
                final ArrayList<NearbyBean.DriversBean> drivers = new ArrayList<>();
                JSONObject result = json.optJSONObject("result");
                JSONArray list = result == null ? null : result.optJSONArray("drivers");
                for (int i = 0; list != null && i < list.length(); i++) {
                    JSONObject item = list.getJSONObject(i);
                    String type = item.optString("type");
                    if (!carsType.isEmpty() && !carsType.contains(type)) {
                        continue;
                    }
                    JSONArray locations = item.optJSONArray("locations");
                    List<LatLng> track = new ArrayList<>();
                    for (int j = 0; locations != null && j < locations.length(); j++) {
                        JSONObject location = locations.getJSONObject(j);
                        track.add(new LatLng(location.optDouble("lat"), location.optDouble("lng")));
                    }
                    if (!track.isEmpty()) {
                        drivers.add(new NearbyBean.DriversBean(item.optString("id"), type, track.toArray(new LatLng[0])));
                    }
                    if (drivers.size() >= carsCount) {
                        break;
                    }
                }
                mainHandler.post(() -> {
                    if (!nearCarShow) {
                        return;
                    }
                    if (carsMap instanceof INearbyListener) {
                        ((INearbyListener) carsMap).onNearbyDataSu(drivers);
                    }
                    if (listener != null) {
                        listener.onNearbyDataSu(drivers);
                    }
                });
            } catch (Exception e) {
                deliverError("附近车辆不可用：" + e.getMessage());
            }
        });
    }

    private void deliverError(final String message) {
        CarPreviewLog.log(message);
        mainHandler.post(() -> {
            if (carsMap instanceof INearbyListener) {
                ((INearbyListener) carsMap).onNearbyDataErr(message);
            }
            if (listener != null) {
                listener.onNearbyDataErr(message);
            }
        });
    }
}
