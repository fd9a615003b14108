/*
 * Wraps Gson for moving between JSON strings, beans, lists and maps. parseToMap(Object) chains
 * parseToString and parseToMapString to flatten a bean into string pairs. A null or failing bean
 * becomes "". parseToStringMap returns an empty map for empty input, while the other map parsers
 * hand blank input straight to Gson.
 */
package com.caltevan.base.util;

import com.caltevan.lib.util.TextUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 数据格式转换工具
 */

public class JasonParsons {

    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> clazz) {
        Type type = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();
        // The array is parsed to JsonObject elements first. Each element is then bound to clazz,
        // which works around generic type erasure for ArrayList<T>.
        ArrayList<JsonObject> jsonObjects = new Gson().fromJson(json, type);
        ArrayList<T> arrayList = new ArrayList<>();
        for (JsonObject jsonObject : jsonObjects) {
            arrayList.add(new Gson().fromJson(jsonObject, clazz));
        }
        return arrayList;
    }

    public static String mapToString(Map jsonMap) {
        Gson gson = new Gson();
        return gson.toJson(jsonMap);
    }

    /**
     * 将泛型T 转换成Map<String,String>
     */
    public static Map<String, String> parseToMap(Object bean) {
        // Scalar numbers and booleans come back as strings. A nested object or array fails to read
        // as a String value.
        return parseToMapString(parseToString(bean));
    }

    /**
     * 将Json字符串转换成Map<String,Object>
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Map<String, Object> parseToMap(String jstring) {
        Gson gson = new GsonBuilder().create();
        // With a plain Gson, JSON numbers in the Object map arrive as Double.
        Map<String, Object> map = gson.fromJson(jstring,
                new TypeToken<Map<String, Object>>() {
                }.getType());
        return map;
    }

    /**
     * 将Json字符串转换成Map<String,String>
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Map<String, String> parseToMapString(String jstring) {
        Gson gson = new GsonBuilder().create();
        Map<String, String> map = gson.fromJson(jstring,
                new TypeToken<Map<String, String>>() {
                }.getType());
        return map;
    }

    public static <T> T parseToObject(String jsonStr, Class<T> clazz) throws
            JsonSyntaxException {
        // Malformed JSON throws JsonSyntaxException to the caller. Nothing here catches it.
        return new Gson().fromJson(jsonStr, clazz);
    }

    /**
     * 将泛型T 转换成Json字符串
     */
    public static String parseToString(Object bean) {
        if (bean != null) {
            try {
                Gson gson = new Gson();
                return gson.toJson(bean);
            } catch (Exception e) {
                // A serialization failure is reported as "", the same result as a null bean.
                return "";
            }
        }
        return "";
    }

    /**
     * 将Json字符串转换成Map<String,String>，空字符串返回空Map
     */
    public static Map<String, String> parseToStringMap(String jstring) {
        // This is the only parser here that maps empty input to an empty HashMap rather than
        // passing it to Gson.
        if (TextUtil.isEmptyString(jstring)) {
            return new HashMap<>();
        }
        Gson gson = new GsonBuilder().create();
        Map<String, String> map = gson.fromJson(jstring,
                new TypeToken<Map<String, String>>() {
                }.getType());
        return map;
    }
}
