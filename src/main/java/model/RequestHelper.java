package model;

import java.util.Map;

/** The JSON body of a car request: the parameters wrapped under the operation name. */
public final class RequestHelper {

    private RequestHelper() {
    }

    public static String buildParams(String operation, Map<String, ?> params) {
        return JsonParams.build(operation, params);
    }
}
