// Stand-in for the Tencent location search SDK (com.tencent.lbssearch.TencentSearch), which no served package runs
// under Robolectric. Reverse geocoding is answered by the backend stand-in server (StandInWebService,
// ws/geocoder/v1); a driving route, with no road data here, is the straight line between the two points
// through its way points (distance by great circle, time at 30 km/h). Answers reach the listener on the main looper.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.AdInfo;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.RoutePlanningParam;
import com.tencent.lbssearch.object.result.DrivingResultObject;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TencentSearch {

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "tencent-lbssearch");
        thread.setDaemon(true);
        return thread;
    });

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String key;

    public TencentSearch(Context context) {
        this(context, null, null);
    }

    public TencentSearch(Context context, String key) {
        this(context, key, null);
    }

    /**
     * The context and secret key are ignored here; the SDK uses a secret key to sign its requests.
     */
    public TencentSearch(Context context, String key, String secretKey) {
        this.key = key == null ? "" : key;
    }

    public void setDebuggable(boolean debuggable) {
    }

    public void geo2address(final Geo2AddressParam param, final HttpResponseListener<Geo2AddressResultObject> listener) {
        WORKER.execute(() -> {
            try {
                Map<String, Object> params = param.toParams();
                params.put("key", key);
                JSONObject json = StandInWebService.call("ws/geocoder/v1", params);
                Geo2AddressResultObject answer = new Geo2AddressResultObject();
                answer.status = json.optInt("status", -1);
                answer.message = json.optString("message");
                JSONObject result = json.optJSONObject("result");
                if (result != null) {
                    answer.result = new Geo2AddressResultObject.ReverseAddressResult();
                    answer.result.address = result.optString("address");
                    answer.result.ad_info = adInfo(result.optJSONObject("ad_info"));
                    answer.result.pois = new ArrayList<>();
                    JSONArray pois = result.optJSONArray("pois");
                    if (pois != null) {
                        for (int i = 0; i < pois.length(); i++) {
                            answer.result.pois.add(poi(pois.getJSONObject(i)));
                        }
                    }
                }
                mainHandler.post(() -> {
                    if (answer.status == 0) {
                        listener.onSuccess(answer.status, answer);
                    } else {
                        listener.onFailure(answer.status, answer.message, null);
                    }
                });
            } catch (final Exception e) {
                mainHandler.post(() -> listener.onFailure(-1, "逆地址解析不可用：" + e.getMessage(), e));
            }
        });
    }

    /** The straight lines from the request's start through its way points to its end, as the one route. */
    public void getRoutePlan(RoutePlanningParam param, HttpResponseListener listener) {
        LatLng from = param.getFrom();
        LatLng to = param.getTo();
        DrivingResultObject answer = new DrivingResultObject();
        answer.result = new DrivingResultObject.Result();
        answer.result.routes = new ArrayList<>();
        if (from != null && to != null) {
            DrivingResultObject.Route route = new DrivingResultObject.Route();
            route.polyline = new ArrayList<>();
            route.polyline.add(from);
            route.polyline.addAll(param.getWayPoints());
            route.polyline.add(to);
            for (int i = 1; i < route.polyline.size(); i++) {
                LatLng a = route.polyline.get(i - 1);
                LatLng b = route.polyline.get(i);
                route.distance += (float) TencentLocationUtils.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude);
            }
            // 500 metres a minute is 30 km/h, so the duration is in minutes: a 1,500 m line gives
            // 3.
            route.duration = route.distance / 500f;
            // Steps, traffic speeds and tags stay empty because this stub has no road data to fill
            // them from.
            route.steps = new ArrayList<>();
            route.trafficSpeeds = new ArrayList<>();
            route.tags = new ArrayList<>();
            route.routeId = "line-" + from.latitude + "," + from.longitude + "-" + to.latitude + "," + to.longitude;
            answer.result.routes.add(route);
        }
        answer.result.naviSessionId = "";
        mainHandler.post(() -> listener.onSuccess(0, answer));
    }

    static AdInfo adInfo(JSONObject json) {
        if (json == null) {
            return null;
        }
        AdInfo adInfo = new AdInfo();
        adInfo.adcode = json.optString("adcode");
        return adInfo;
    }

    static Poi poi(JSONObject json) {
        Poi poi = new Poi();
        poi.title = json.optString("title");
        poi.address = json.optString("address");
        JSONObject location = json.optJSONObject("location");
        if (location != null) {
            poi.location = new LatLng(location.optDouble("lat"), location.optDouble("lng"));
        }
        poi.ad_info = adInfo(json.optJSONObject("ad_info"));
        return poi;
    }
}
