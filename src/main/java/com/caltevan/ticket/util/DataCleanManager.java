/*
 * Empties the app's internal and external cache directories and any extra non-empty paths it is
 * given, but keeps the directories themselves.
 */
package com.caltevan.ticket.util;

import android.content.Context;

import java.io.File;

/**
 * 清除本应用的缓存：内部与外部缓存目录，以及调用方给出的目录
 */
public final class DataCleanManager {

    private DataCleanManager() {
    }

    public static void cleanApplicationData(Context context, String... filePaths) {
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
        if (filePaths != null) {
            for (String path : filePaths) {
                if (path != null && !path.isEmpty()) {
                    deleteChildren(new File(path));
                }
            }
        }
    }

    private static void deleteChildren(File dir) {
        // A null external cache directory, or a path that is not a directory, is skipped.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Subdirectories are emptied first because File.delete does not remove a non-empty
                // directory; failed deletions are ignored.
                deleteChildren(child);
            }
            child.delete();
        }
    }
}
