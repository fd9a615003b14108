/*
 * Logging entry points whose bodies are empty, so calls such as the lifecycle adapter's produce no
 * output and have no side effects.
 */
package com.caltevan.lib.widget.banner.util;

public class LogUtils {
    private static final boolean DEBUG = false;
    public static final String TAG = "banner_log";

    public static void d(String str) {
    }

    public static void e(String str) {
    }

    public static void i(String str) {
    }

    public static void v(String str) {
    }

    public static void w(String str) {
    }
}
