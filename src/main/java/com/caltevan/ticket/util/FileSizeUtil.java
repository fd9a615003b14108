/*
 * Sums the byte sizes of files under the app cache directory, the database folder and FileUtil's
 * file path, then formats the total as text. The recursive walk adds into one static counter, so
 * getTotalCacheSize resets it first and concurrent calls share it. Path helpers and two byte
 * formatters are included as well.
 */
package com.caltevan.ticket.util;

import android.content.Context;

import com.caltevan.ticket.data.dao.GreenDaoManager;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 文件大小
 */

public class FileSizeUtil {

    private static long size = 0;
    public static final int SIZE_TYPE_B = 1;
    public static final int SIZE_TYPE_KB = 2;
    public static final int SIZE_TYPE_MB = 3;
    public static final int SIZE_TYPE_GB = 4;

    public static String getTotalCacheSize(Context context) throws Exception {

        // Must reset the counter, because getFileSizes only adds to it.
        size = 0;
        File file = new File(context.getApplicationContext().getCacheDir(), "");
        // Only the cache directory is checked for existence; the other two roots are walked
        // directly.
        if (file.exists())
            getFileSizes(file);

        getFileSizes(getDatabasesPath(context));

        String filePath = FileUtil.getFilePath();

        getFileSizes(new File(filePath));

        return FileSizeUtil.getFormatSize(size);
    }

    public static File  getDatabasesPath(Context context){
        // Takes the folder of the database file, keeping the trailing slash, e.g.
        // "/x/databases/app.db" gives "/x/databases/". Without a usable path it falls back to the
        // package's /data/data databases folder.
        String oldPath = GreenDaoManager.getInstance(context).getDb().getPath();
        File databases;
        if(!TextUtil.isEmptyString(oldPath) && oldPath.contains("/")){
            int endIndex = oldPath.lastIndexOf("/");
            databases = new File(oldPath.substring(0, endIndex+1));
        }else {
            String dbPath = "/data/data/" + context.getPackageName() + "/databases";
            databases = new File(dbPath);
        }

        return databases;
    }

    public static File getSharedPreferencePath(Context context){
        // Built from the package name alone; whether the folder exists is not checked.
        String prefPath = "/data/data/" + context.getPackageName() + "/shared_prefs";
        return new File(prefPath);
    }

    public static File getImageDiskCachePath(Context context){
        String prefPath = "/data/data/" + context.getPackageName() + "/cache/image_manager_disk_cache";
        return new File(prefPath);
    }

    /**
     * Size comes from FileInputStream.available(). A missing file is created empty and counts as
     * 0.
     */
    private static long getFileSize(File file) throws Exception {
        long size = 0;
        if (file.exists()) {
            FileInputStream inputStream = new FileInputStream(file);
            try {
                size = inputStream.available();
            } finally {
                // Closes the stream in finally so that a failure in available() does not leak it.
                inputStream.close();
            }
        } else
            file.createNewFile();
        return size;
    }

    private static void getFileSizes(File file) throws Exception {
        // Depth-first walk: folders recurse and files add their size to the static counter.
        File[] files = file.listFiles();

        for (int i = 0; i < files.length; i++)
            if (files[i].isDirectory())
                getFileSizes(files[i]);
            else
                size += getFileSize(files[i]);
    }

    /**
     * 将字节数换算为指定单位的大小
     *
     * @param size 字节数
     * @param sizeType 计算单位
     * @return 计算后的大小
     */
    private static double getFolderSize(long size, int sizeType) {
        // Rounds by formatting with "#.00" and parsing the text back. Example: 1536 bytes in KB
        // gives 1.5. An unknown type gives 0.
        DecimalFormat df = new DecimalFormat("#.00");
        double fileSizeLong = 0;
        switch (sizeType) {
            case SIZE_TYPE_B:
                fileSizeLong = Double.valueOf(df.format((double) size));
                break;
            case SIZE_TYPE_KB:
                fileSizeLong = Double.valueOf(df.format((double) size / 1024));
                break;
            case SIZE_TYPE_MB:
                fileSizeLong = Double.valueOf(df.format((double) size / 1048576));
                break;
            case SIZE_TYPE_GB:
                fileSizeLong = Double.valueOf(df.format((double) size / 1073741824));
                break;
        }
        return fileSizeLong;
    }

    /**
     * Steps by 1024 and stops at the first unit below 1. Under 1 KB gives "0K"; 1536 gives "1.50K"
     * and 5242880 gives "5.00M".
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;

        if (kiloByte < 1) {
            return "0K";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Building the BigDecimal from the double's decimal text rounds that text, not the
            // binary expansion.
            BigDecimal result = new BigDecimal(Double.toString(kiloByte));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result = new BigDecimal(Double.toString(megaByte));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result = new BigDecimal(Double.toString(gigaByte));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result = new BigDecimal(teraBytes);
        return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    /**
     * Two-decimal text in B, KB, MB or GB. Example: 512 gives "512.00B" and 1536 gives "1.50KB"; 0
     * gives "0B".
     */
    public static String getFolderSize(long size) {
        java.text.DecimalFormat df = new java.text.DecimalFormat("#.00");
        String fileSizeString = "";
        long kb = 1024;
        long mb = 1024 * 1024;
        // 1024³ still fits in an int before widening to long.
        long gb = 1024 * 1024 * 1024;
        if (size == 0) {
            return "0B";
        } else if (size < kb) {
            fileSizeString = df.format((double) size) + "B";
        } else if (size < mb) {
            fileSizeString = df.format((double) size / kb) + "KB";
        } else if (size < gb) {
            fileSizeString = df.format((double) size / mb) + "MB";
        } else {
            fileSizeString = df.format((double) size / gb) + "GB";
        }
        return fileSizeString;
    }
}
