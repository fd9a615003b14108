/*
 * Shows short or long toasts for a text or a string resource, and image toasts that put an icon
 * string before the text and centre the toast. Every path returns silently when the context is
 * null.
 */
package com.caltevan.lib.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toasts. The image toasts show the icon glyph (an icon-font string resource) before the text,
 * in the middle of the screen.
 */
public class ToastUtil {

    public static void showShortToast(Context context, String msg) {
        if (context == null) return;
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToast(Context context, int msgRes) {
        if (context == null) return;
        Toast.makeText(context, msgRes, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String msg) {
        if (context == null) return;
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * This uses the short duration. showImageMax below differs only in using the long one.
     */
    public static void showImageToast(Context context, String msg, int iconRes) {
        showImage(context, msg, iconRes, Toast.LENGTH_SHORT);
    }

    public static void showImageMax(Context context, String msg, int iconRes) {
        showImage(context, msg, iconRes, Toast.LENGTH_LONG);
    }

    private static void showImage(Context context, String msg, int iconRes, int duration) {
        if (context == null) return;
        // iconRes is read as a string, so it must name a string resource. With the icon string G
        // and msg "Saved", the toast text is "G Saved".
        Toast toast = Toast.makeText(context, context.getString(iconRes) + " " + msg, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
