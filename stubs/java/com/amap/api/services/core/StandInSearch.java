// Part of the AMap search SDK stand-in (no registry serves the SDK): the searches ask the backend stand-in
// server instead of AMap. The server is reached through the app's one backend setting, the system property
// "caltevan.backend"; the paths are "amap/place/text" and "amap/geocode/regeo",
// a JSON body in and an AMap-shaped JSON answer out ({"status":"1","pois":[…]} / {"status":"1","regeocode":{…}}).
// The answer is handed to the listener on the main thread with the code 1000, or with 1806 when the server
// cannot be reached and 1801 when its answer cannot be read.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class StandInSearch {

    public static final String BACKEND_PROPERTY = "caltevan.backend";

    /** What a search does with the server's answer (on the main thread). */
    public interface Answer {
        void onAnswer(JSONObject answer, int code);
    }

    private StandInSearch() {
    }

    /** Posts body to the server path on a background thread; the answer (null on failure) comes to the main thread. */
    public static void ask(final String path, final JSONObject body, final Answer answer) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            JSONObject result = null;
            int code;
            try {
                result = post(path, body);
                code = "1".equals(result.optString("status")) ? AMapException.CODE_AMAP_SUCCESS
                        : result.optInt("infocode", AMapException.CODE_AMAP_CLIENT_ERROR_PROTOCOL);
            } catch (IOException e) {
                code = AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION;
            } catch (JSONException e) {
                code = AMapException.CODE_AMAP_CLIENT_ERROR_PROTOCOL;
            }
            final JSONObject finalResult = result;
            final int finalCode = code;
            main.post(() -> answer.onAnswer(finalResult, finalCode));
        }, "amap-stand-in-search").start();
    }

    private static JSONObject post(String path, JSONObject body) throws IOException, JSONException {
        String base = System.getProperty(BACKEND_PROPERTY);
        if (base == null || base.isEmpty()) {
            throw new IOException("backend setting " + BACKEND_PROPERTY + " is not set");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(base.endsWith("/") ? base + path : base + "/" + path)
                .openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
            }
            return new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        } finally {
            connection.disconnect();
        }
    }

    /** "lng,lat" as the answers write points. */
    public static String location(LatLonPoint point) {
        return point.getLongitude() + "," + point.getLatitude();
    }

    /** Reads the answer's place list: {"id","name","address","location":"lng,lat","pname","cityname","adname"}. */
    public static List<PoiItem> pois(JSONArray array) {
        List<PoiItem> items = new ArrayList<>();
        if (array == null) {
            return items;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject poi = array.optJSONObject(i);
            if (poi == null) {
                continue;
            }
            String[] location = poi.optString("location").split(",");
            LatLonPoint point = null;
            if (location.length == 2) {
                try {
                    point = new LatLonPoint(Double.parseDouble(location[1]), Double.parseDouble(location[0]));
                } catch (NumberFormatException ignored) {
                    // a place without a readable point keeps none
                }
            }
            PoiItem item = new PoiItem(poi.optString("id"), point, poi.optString("name"), poi.optString("address"));
            item.setProvinceName(poi.optString("pname"));
            item.setCityName(poi.optString("cityname"));
            item.setAdName(poi.optString("adname"));
            items.add(item);
        }
        return items;
    }
}
