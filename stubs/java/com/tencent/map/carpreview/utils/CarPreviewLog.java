// Stand-in for the Tencent nearby-car preview SDK: its log (android.util.Log, tag "car_preview"), on while
// PreviewMapManager.isOpenLog(true).
package com.tencent.map.carpreview.utils;

import android.util.Log;

public final class CarPreviewLog {

    static boolean open;

    private CarPreviewLog() {
    }

    public static void setOpen(boolean open) {
        CarPreviewLog.open = open;
    }

    public static void log(String message) {
        if (open) {
            Log.d("car_preview", message);
        }
    }
}
