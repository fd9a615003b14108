/*
 * Builds this app's folders under the external storage root, creating them on first use, and
 * splits slash-separated paths into a folder and a file name.
 */
package com.caltevan.ticket.util;

import android.os.Environment;

import java.io.File;

/**
 * 本应用在外部存储上的目录与文件路径
 */
public final class FileUtil {

    private FileUtil() {
    }

    /**
     * 应用文件目录（下载的安装包等），不存在时创建
     */
    public static String getFilePath() {
        return dir("ticket");
    }

    /**
     * 图片目录，不存在时创建
     */
    public static String getImagePath() {
        return dir("ticket" + File.separator + "image");
    }

    /**
     * 路径最后一个 "/" 之后的文件名
     */
    public static String getFileNameFromUrl(String url) {
        if (url == null) {
            return "";
        }
        int index = url.lastIndexOf('/');
        // Example: "a/b/c.apk" gives "c.apk", and a string with no slash is returned whole.
        return index < 0 ? url : url.substring(index + 1);
    }

    /**
     * 路径最后一个 "/" 之前的目录
     */
    public static String getPathFromUrl(String url) {
        if (url == null) {
            return "";
        }
        int index = url.lastIndexOf('/');
        // Example: "a/b/c.apk" gives "a/b", and a string with no slash gives an empty string.
        return index < 0 ? "" : url.substring(0, index);
    }

    public static boolean isExternalSdCardExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static String dir(String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), name);
        if (!dir.exists()) {
            // The result of mkdirs is not checked, so the path is returned whether or not the
            // folder could be created.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
