package com.caltevan.lib.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Folders of the app's own files.
 */
public class FileUtil {

    /** The app's external files folder, or its internal files folder when there is none. */
    public static String getCustomFilePath(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** The app's folder on the shared storage (for logs and downloads kept outside the app). */
    public static String getFilePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "ticket";
    }
}
