/*
 * Converts between dp, sp and pixels using the display metrics from a Context's resources,
 * rounding to whole pixels.
 */
package com.caltevan.ticket.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 像素转换工具
 */

public class Dip {
    public static int dip2px(Context context, float dpValue) {
        // Without a Context the value is returned truncated and unscaled.
        if (context == null)
            return (int) dpValue;
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5f before truncating rounds positive values half up, e.g. 3dp at density 1.5
        // gives 5.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        if (context == null)
            return (int) spValue;
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        // Needs a non-null Context.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) (pxValue / dm.scaledDensity + 0.5f);
    }

    public static int px2dp(Context context, float pxValue) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float dpi = dm.densityDpi;
        // Scales by densityDpi/160. Example: 300px at densityDpi 320 gives 150.
        return Math.round(pxValue / (dpi / 160));
    }
}
