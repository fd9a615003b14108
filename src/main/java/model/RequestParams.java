package model;

import java.util.Map;

/** The gateway body of a car request: the parameters under the method name (same as JsonParams.build). */
public final class RequestParams {

    private RequestParams() {
    }

    public static String build(String method, Map<String, ?> params) {
        return JsonParams.build(method, params);
    }

    public static String toJson(String method, Map<String, ?> params) {
        return JsonParams.build(method, params);
    }
}
