package model;

import java.util.Map;

/** The JSON body of a car request: the parameters wrapped under the operation name. */
public final class ParamUtil {

    private ParamUtil() {
    }

    public static String toJson(String operation, Map<String, ?> params) {
        return JsonParams.build(operation, params);
    }
}
