// Stand-in for the Tencent location search SDK (com.tencent.lbssearch.TencentSearch), which no served package runs
// under Robolectric. Reverse geocoding is answered by the backend stand-in server (StandInWebService,
// GET ws/geocoder/v1); a driving route, with no road data here, is the straight line between the two points
// (distance by great circle, time at 30 km/h). Answers reach the listener on the main looper.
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
import java.util.Arrays;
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

    public TencentSearch(Context context, String key) {
        this(context, key, null);
    }

    public TencentSearch(Context context, String key, String secretKey) {
        this.key = key == null ? "" : key;
    }

    public void setDebuggable(boolean debuggable) {
    }

    public void geo2address(final Geo2AddressParam param, final HttpResponseListener<Geo2AddressResultObject> listener) {
        WORKER.execute(() -> {
            try {
                JSONObject json = StandInWebService.get("ws/geocoder/v1?" + param.toQuery() + "&key=" + StandInWebService.encode(key));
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

    /** The straight line from the request's start to its end as the one route. */
    public void getRoutePlan(RoutePlanningParam param, HttpResponseListener listener) {
        LatLng from = param.getFrom();
        LatLng to = param.getTo();
        DrivingResultObject answer = new DrivingResultObject();
        answer.result = new DrivingResultObject.Result();
        answer.result.routes = new ArrayList<>();
        if (from != null && to != null) {
            DrivingResultObject.Route route = new DrivingResultObject.Route();
            route.distance = (float) TencentLocationUtils.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude);
            route.duration = route.distance / 500f;
            route.polyline = new ArrayList<>(Arrays.asList(from, to));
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
        adInfo.province = json.optString("province");
        adInfo.city = json.optString("city");
        adInfo.district = json.optString("district");
        return adInfo;
    }

    static Poi poi(JSONObject json) {
        Poi poi = new Poi();
        poi.id = json.optString("id");
        poi.title = json.optString("title");
        poi.address = json.optString("address");
        poi.category = json.optString("category");
        JSONObject location = json.optJSONObject("location");
        if (location != null) {
            poi.location = new LatLng(location.optDouble("lat"), location.optDouble("lng"));
        }
        poi._distance = (float) json.optDouble("_distance", 0);
        poi.ad_info = adInfo(json.optJSONObject("ad_info"));
        return poi;
    }
}
