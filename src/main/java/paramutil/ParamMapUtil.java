package paramutil;

import com.caltevan.base.BaseApplication;

import java.util.Map;

/**
 * Request parameters that start with the logged-in user: (map, userKey, key, value) puts the user's token under
 * userKey ("userNo" or "userToken": the gateway knows the user by the token) and value under key. The method names
 * are the ones the callers use; they all do the same.
 */
public final class ParamMapUtil {

    private ParamMapUtil() {
    }

    public static void put(Map<String, String> map, String userKey, String key, String value) {
        String token = BaseApplication.getInstance().getUserToken();
        map.put(userKey, token == null ? "" : token);
        map.put(key, value);
    }

    public static void putUserParams(Map<String, String> map, String userKey, String key, String value) {
        put(map, userKey, key, value);
    }

    public static void putUserParam(Map<String, String> map, String userKey, String key, String value) {
        put(map, userKey, key, value);
    }

    public static void putUserAndValue(Map<String, String> map, String userKey, String key, String value) {
        put(map, userKey, key, value);
    }

    public static void fillParams(Map<String, String> map, String userKey, String key, String value) {
        put(map, userKey, key, value);
    }

    public static void putParams(Map<String, String> map, String userKey, String key, String value) {
        put(map, userKey, key, value);
    }

    public static void putPairs(Map<String, String> map, String userKey, String key, String value) {
        put(map, userKey, key, value);
    }

    public static void putTokenAndParam(Map<String, String> map, String userKey, String key, String value) {
        put(map, userKey, key, value);
    }

    public static void putTokenAndValue(Map<String, String> map, String userKey, String key, String value) {
        put(map, userKey, key, value);
    }

    public static void putTokenParam(Map<String, String> map, String userKey, String key, String value) {
        put(map, userKey, key, value);
    }

    public static void putWithToken(Map<String, String> map, String userKey, String key, String value) {
        put(map, userKey, key, value);
    }

    public static void putWithUserToken(Map<String, String> map, String userKey, String key, String value) {
        put(map, userKey, key, value);
    }
}
