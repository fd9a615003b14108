package com.caltevan.lib.util;

import android.content.res.Resources;

/**
 * 像素转换工具: dp to px with the system display density.
 */
public class Dip {
    public static int dip2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5f rounds positive values to the nearest int.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dip2px(int dpValue) {
        return dip2px((float) dpValue);
    }
}
