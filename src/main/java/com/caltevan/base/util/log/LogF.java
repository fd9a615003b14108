package com.caltevan.base.util.log;

import android.util.Log;

/**
 * Log switch of the base module: with DEBUG off (the default) nothing is written.
 */
public class LogF {

    public static boolean DEBUG = false;

    public static int d(String tag, String msg) {
        if (DEBUG) {
            return Log.d(tag, msg == null ? "null" : msg);
        }
        return 0;
    }

    public static int w(String tag, String msg) {
        if (DEBUG) {
            return Log.w(tag, msg == null ? "null" : msg);
        }
        return 0;
    }

    public static int e(String tag, String msg) {
        if (DEBUG) {
            return Log.e(tag, msg == null ? "null" : msg);
        }
        return 0;
    }
}
