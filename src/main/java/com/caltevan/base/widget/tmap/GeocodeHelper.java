/*
 * Reverse-geocodes a latitude and longitude, both given as strings, through Tencent search, to
 * either a city code or an address. Both public methods go through regeo, which starts the request
 * and returns at once; the answer arrives later through the listener, and each method maps errors
 * and empty responses to null for its callback. purpose only shapes log text, which LogF writes
 * just when its DEBUG flag is on.
 */
package com.caltevan.base.widget.tmap;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.TextUtil;
import com.tencent.map.navi.agent.TencentSearchManager;
import com.tencent.map.navi.agent.data.SearchLatLng;
import com.tencent.map.navi.agent.regeo.RegeoOptions;
import com.tencent.map.navi.agent.regeo.beans.RegeoRsp;
import com.tencent.map.navi.agent.regeo.interfaces.RegeoListener;

/**
 * 腾讯逆地理编码：按经纬度查城市编码或地址
 */
public class GeocodeHelper {

    private static final String TAG = "GeocodeHelper";

    private GeocodeHelper() {
    }

    /**
     * 按经纬度反查城市编码
     *
     * @param purpose 用途，仅用于日志
     */
    public static void reverseGeocode(String lat, String lng, String purpose, GeocodeCallback callback) {
        // callback is called from the listener without a null check, so it must not be null.
        regeo(lat, lng, purpose, new RegeoListener() {
            @Override
            public void onSuccess(RegeoRsp regeoRsp) {
                // A missing response or missing regeo info both yield null, the same as an error.
                if (regeoRsp != null && regeoRsp.getRegeoInfo() != null) {
                    callback.onAdCode(regeoRsp.getRegeoInfo().adcode);
                } else {
                    callback.onAdCode(null);
                }
            }

            @Override
            public void onError(int code, String msg) {
                LogF.w(TAG, purpose + "失败：" + code + " " + msg);
                callback.onAdCode(null);
            }
        });
    }

    /**
     * 按经纬度反查地址
     *
     * @param purpose 用途，仅用于日志
     */
    public static void reqAddTiMap(String lat, String lng, String purpose, GeocodeCallback2 callback) {
        regeo(lat, lng, purpose, new RegeoListener() {
            @Override
            public void onSuccess(RegeoRsp regeoRsp) {
                if (regeoRsp != null && regeoRsp.getRegeoInfo() != null) {
                    // As in reverseGeocode, null stands for an error, a missing response or
                    // missing regeo info.
                    callback.onAddress(regeoRsp.getRegeoInfo().getAddress());
                } else {
                    callback.onAddress(null);
                }
            }

            @Override
            public void onError(int code, String msg) {
                LogF.w(TAG, purpose + "失败：" + code + " " + msg);
                callback.onAddress(null);
            }
        });
    }

    private static void regeo(String lat, String lng, String purpose, RegeoListener listener) {
        LogF.w(TAG, purpose + "：lat=" + lat + " lng=" + lng);
        // A new search manager is made on each call, so concurrent lookups keep their own
        // listeners.
        TencentSearchManager searchManager = new TencentSearchManager(BaseApplication.getInstance().getContext());
        searchManager.setRegeoListener(listener);
        SearchLatLng searchLatLng = new SearchLatLng();
        // The strings go through TextUtil.strToDouble, so what a non-numeric input becomes depends
        // on that helper.
        searchLatLng.setLat(TextUtil.strToDouble(lat));
        searchLatLng.setLng(TextUtil.strToDouble(lng));
        RegeoOptions options = new RegeoOptions();
        options.setSearchLatLng(searchLatLng);
        // Returns right after issuing the request; the listener receives the outcome later.
        searchManager.getRegeo(options);
    }
}
