/*
 * Puts plain text on the system clipboard under the label "text"; when no clipboard service is
 * returned, nothing happens.
 */
package com.caltevan.lib.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * System services helpers.
 */
public class SystemUtil {

    /** Puts the text on the clipboard. */
    public static void copyToClipBoard(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
