/*
 * Static helpers over PackageManager and ActivityManager for this app's version and for whether
 * another package is installed or running, plus small helpers for sharing: a bitmap as PNG bytes
 * and a timestamped transaction string. Lookups that fail with NameNotFoundException come back as
 * null, 0 or an empty string instead of throwing.
 */
package com.caltevan.ticket.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * 应用版本、已安装的应用与分享用的小工具
 */
public final class AppUtil {

    private AppUtil() {
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 未安装时为 null
     */
    public static ApplicationInfo getApplicationInfo(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra metadata.
            return context.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return getApplicationInfo(context, packageName) != null;
    }

    /**
     * 指定包名的应用是否有进程在运行
     */
    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // The process name must match exactly, so a process whose name adds a suffix to the
            // package name does not count.
            if (packageName.equals(process.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否装有能处理 alipays:// 的支付宝
     */
    public static boolean checkAliPayInstalled(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        // Checks for any activity that handles the alipays URI, not for a package name.
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * 位图转为 PNG 字节，needRecycle 为 true 时转换后回收位图
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // The quality argument has no effect for PNG, which is lossless.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycling happens after compression, so the bytes are already in the stream; the
            // caller must not use the bitmap afterwards.
            bitmap.recycle();
        }
        return output.toByteArray();
    }

    /**
     * 微信分享请求的 transaction：类型加时间戳
     */
    public static String buildTransaction(String type) {
        // A null type gives only the current milliseconds; otherwise the milliseconds are appended
        // to the type, so "img" becomes "img" followed by the time.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
