// Stand-in helper for the Tencent search SDKs (lbssearch and the navigation SDK's search agent): a GET on the
// backend stand-in server's copy of the map web service (host apis.map.qq.com), answered in the Tencent
// WebService JSON shape. The server is reached through the app's one setting, the system property
// caltevan.backend; without it there is no search service and the call throws.
package com.tencent.lbssearch;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class StandInWebService {

    public static final String BACKEND_PROPERTY = "caltevan.backend";
    private static final String HOST = "apis.map.qq.com/";

    private StandInWebService() {
    }

    /** GET of "ws/…?…" on the stand-in server; the answer's JSON. */
    public static JSONObject get(String pathAndQuery) throws Exception {
        String backend = System.getProperty(BACKEND_PROPERTY);
        if (backend == null || backend.isEmpty()) {
            throw new IllegalStateException("no stand-in server (" + BACKEND_PROPERTY + " not set)");
        }
        URL url = new URL(backend + (backend.endsWith("/") ? "" : "/") + HOST + pathAndQuery);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while (in != null && (n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } finally {
            connection.disconnect();
        }
    }

    public static String encode(String text) {
        try {
            return URLEncoder.encode(text == null ? "" : text, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
