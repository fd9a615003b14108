// Stand-in helper for the Tencent SDK stand-ins that ask a map web service (search, reverse geocoding, nearby
// cars, live sync, recommended spots): a call on the backend stand-in server's copy of that service (host
// apis.map.qq.com), answered in the Tencent WebService JSON shape. The call is a POST of the request's
// parameters as a JSON object to <caltevan.backend>apis.map.qq.com/<path>; the server is reached through the app's
// one setting, the system property caltevan.backend. Without it there is no map service and the call throws.
package com.tencent.lbssearch;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class StandInWebService {

    public static final String BACKEND_PROPERTY = "caltevan.backend";
    private static final String HOST = "apis.map.qq.com/";

    private StandInWebService() {
    }

    /** Calls "ws/…" on the stand-in server with the parameters; the answer's JSON. */
    public static JSONObject call(String path, Map<String, ?> params) throws Exception {
        String backend = System.getProperty(BACKEND_PROPERTY);
        if (backend == null || backend.isEmpty()) {
            throw new IllegalStateException("no stand-in server (" + BACKEND_PROPERTY + " not set)");
        }
        URL url = new URL(backend + (backend.endsWith("/") ? "" : "/") + HOST + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try {
            byte[] body = new JSONObject(params).toString().getBytes(StandardCharsets.UTF_8);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while (in != null && (n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            }
        } finally {
            connection.disconnect();
        }
    }
}
