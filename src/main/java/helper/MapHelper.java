/*
 * Puts the signed-in user's token from the application instance into a request parameter map under
 * a key the caller chooses. Every public method delegates to putUserToken, so they differ only in
 * name and write the same value.
 */
package helper;

import com.caltevan.base.BaseApplication;

import java.util.Map;

/**
 * 请求参数：以给定的键放入当前登录用户的标识（userToken，接口也以它作 userNo）
 */
public final class MapHelper {

    private MapHelper() {
    }

    public static void putUserToken(Map<String, ? super String> map, String key) {
        // The token is read at call time, so a map built before login keeps whatever value was
        // current then.
        map.put(key, BaseApplication.getInstance().getUserToken());
    }

    public static void putUserNo(Map<String, ? super String> map, String key) {
        putUserToken(map, key);
    }

    public static void putUserValue(Map<String, ? super String> map, String key) {
        putUserToken(map, key);
    }

    public static void putUserParam(Map<String, ? super String> map, String key) {
        putUserToken(map, key);
    }

    public static void putToken(Map<String, ? super String> map, String key) {
        putUserToken(map, key);
    }

    public static void putValue(Map<String, ? super String> map, String key) {
        putUserToken(map, key);
    }

    public static void putParam(Map<String, ? super String> map, String key) {
        putUserToken(map, key);
    }
}
