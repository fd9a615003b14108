// Stand-in for the Tencent navigation SDK's search agent (com.tencent.map.navi.agent.TencentSearchManager), which
// no served package runs under Robolectric. Keyword suggestions (getSug) and reverse geocoding (getRegeo) are
// answered by the backend stand-in server (its map web-service paths, in the Tencent WebService JSON shape;
// see StandInWebService):
//   ws/place/v1/suggestion {keyword, region, policy, location "lat,lng", get_subpois, key}
//   ws/geocoder/v1 {location "lat,lng", get_poi, key}
// The request runs on a worker thread; the answer reaches the listener set at that time, on the main looper.
// Without the setting caltevan.backend (no stand-in server) the listener gets onError (see StandInWebService).
package com.tencent.map.navi.agent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.StandInWebService;
import com.tencent.map.navi.agent.data.POIInfo;
import com.tencent.map.navi.agent.data.SearchLatLng;
import com.tencent.map.navi.agent.regeo.RegeoOptions;
import com.tencent.map.navi.agent.regeo.beans.RegeoInfo;
import com.tencent.map.navi.agent.regeo.beans.RegeoRsp;
import com.tencent.map.navi.agent.regeo.interfaces.RegeoListener;
import com.tencent.map.navi.agent.sug.SugOptions;
import com.tencent.map.navi.agent.sug.beans.SugRsp;
import com.tencent.map.navi.agent.sug.interfaces.SugListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TencentSearchManager {

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "tencent-search");
        thread.setDaemon(true);
        return thread;
    });

    private static String key = "";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SugListener sugListener;
    private RegeoListener regeoListener;

    public TencentSearchManager(Context context) {
    }

    public static void init(Context context, String key, String secretKey) {
        TencentSearchManager.key = key == null ? "" : key;
    }

    public void setSugListener(SugListener listener) {
        this.sugListener = listener;
    }

    public void setRegeoListener(RegeoListener listener) {
        this.regeoListener = listener;
    }

    public void getSug(SugOptions options) {
        final Map<String, Object> params = new HashMap<>();
        params.put("keyword", options.getKeyword());
        params.put("region", options.getRegion());
        params.put("policy", options.getPolicy());
        SearchLatLng location = options.getLocation();
        if (location != null) {
            params.put("location", location.getLat() + "," + location.getLng());
        }
        params.put("get_subpois", 1);
        params.put("key", key);
        WORKER.execute(() -> {
            SugRsp answer = null;
            String message = null;
            try {
                JSONObject json = StandInWebService.call("ws/place/v1/suggestion", params);
                List<POIInfo> pois = new ArrayList<>();
                JSONArray data = json.optJSONArray("data");
                if (data != null) {
                    for (int i = 0; i < data.length(); i++) {
                        pois.add(poi(data.getJSONObject(i)));
                    }
                    JSONArray subs = json.optJSONArray("sub_pois");
                    if (subs != null) {
                        for (int i = 0; i < subs.length(); i++) {
                            POIInfo sub = poi(subs.getJSONObject(i));
                            for (POIInfo parent : pois) {
                                if (parent.getId() != null && parent.getId().equals(sub.getParentId())) {
                                    if (parent.getSubPoiList() == null) {
                                        parent.setSubPoiList(new ArrayList<>());
                                    }
                                    parent.getSubPoiList().add(sub);
                                }
                            }
                        }
                    }
                }
                answer = new SugRsp(json.optInt("status", -1), json.optString("message"), pois);
            } catch (Exception e) {
                message = "搜索服务不可用：" + e.getMessage();
            }
            final SugRsp result = answer;
            final String errorMessage = message;
            mainHandler.post(() -> {
                SugListener listener = sugListener;
                if (listener == null) {
                    return;
                }
                if (result != null) {
                    listener.onSuccess(result);
                } else {
                    listener.onError(-1, errorMessage);
                }
            });
        });
    }

    public void getRegeo(RegeoOptions options) {
        SearchLatLng point = options.getSearchLatLng();
        final Map<String, Object> params = new HashMap<>();
        params.put("location", point == null ? "" : point.getLat() + "," + point.getLng());
        params.put("get_poi", 1);
        params.put("key", key);
        WORKER.execute(() -> {
            RegeoRsp answer = null;
            String message = null;
            try {
                JSONObject json = StandInWebService.call("ws/geocoder/v1", params);
                RegeoInfo info = new RegeoInfo();
                JSONObject result = json.optJSONObject("result");
                if (result != null) {
                    info.address = result.optString("address");
                    JSONObject adInfo = result.optJSONObject("ad_info");
                    if (adInfo != null) {
                        info.adcode = adInfo.optString("adcode");
                        info.city = adInfo.optString("city");
                    }
                    info.poiInfoList = new ArrayList<>();
                    JSONArray pois = result.optJSONArray("pois");
                    if (pois != null) {
                        for (int i = 0; i < pois.length(); i++) {
                            info.poiInfoList.add(poi(pois.getJSONObject(i)));
                        }
                    }
                }
                answer = new RegeoRsp(json.optInt("status", -1), json.optString("message"), info);
            } catch (Exception e) {
                message = "逆地址解析不可用：" + e.getMessage();
            }
            final RegeoRsp result = answer;
            final String errorMessage = message;
            mainHandler.post(() -> {
                RegeoListener listener = regeoListener;
                if (listener == null) {
                    return;
                }
                if (result != null) {
                    listener.onSuccess(result);
                } else {
                    listener.onError(-1, errorMessage);
                }
            });
        });
    }

    private static POIInfo poi(JSONObject item) {
        POIInfo poi = new POIInfo();
        poi.setId(item.optString("id"));
        poi.setParentId(item.optString("parent_id", null));
        poi.setTitle(item.optString("title"));
        poi.setAddress(item.optString("address"));
        JSONObject adInfo = item.optJSONObject("ad_info");
        poi.setCity(adInfo != null ? adInfo.optString("city") : item.optString("city"));
        poi.setAdcode(adInfo != null ? adInfo.optString("adcode") : item.optString("adcode"));
        JSONObject location = item.optJSONObject("location");
        if (location != null) {
            poi.setLocation(new SearchLatLng(location.optDouble("lat"), location.optDouble("lng")));
        }
        poi.setDistance(item.optDouble("_distance", 0));
        return poi;
    }
}
