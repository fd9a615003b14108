/*
 * Signs request parameters: a map is flattened into a sorted query string, which Md5.sign then
 * hashes, and plain text goes to Md5.sign directly.
 */
package com.caltevan.ticket.util.sign;

import com.caltevan.base.util.sign.Md5;

import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名：32 位小写 MD5
 */
public final class MD5 {

    private MD5() {
    }

    public static String sign(String text) {
        return Md5.sign(text);
    }

    /**
     * 按键排序后以 key=value 用 & 连接再取 MD5；空值与 sign 本身不参与
     */
    public static String sign(Map<String, String> params) {
        return Md5.sign(join(params));
    }

    public static String signObject(Map<String, Object> params) {
        return Md5.sign(join(params));
    }

    private static String join(Map<String, ?> params) {
        StringBuilder builder = new StringBuilder();
        // TreeMap orders keys in String order, and values go through toString. Example: {b=2, a=1,
        // sign=x, c=""} joins to a=1&b=2.
        for (Map.Entry<String, ?> entry : new TreeMap<>(params).entrySet()) {
            Object value = entry.getValue();
            if (value == null || "".equals(value.toString()) || "sign".equals(entry.getKey())) {
                continue;
            }
            // The & goes only between pairs, never in front of the first one.
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(value);
        }
        return builder.toString();
    }
}
