// Stand-in for the Tencent live sync SDK: its log lines (android.util.Log, tag "TLS").
package com.tencent.map.lssupport.utils;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void devLog(int account, String message) {
        Log.d("TLS", account + " " + message);
    }

    public static void usrLog(int account, String message) {
        Log.i("TLS", account + " " + message);
    }
}
