/*
 * Static helpers over the app's manifest meta-data and its own PackageInfo. Reading meta-data is
 * delegated to TicketAppUtil.
 */
package util;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.caltevan.base.BaseApplication;
import com.caltevan.ticket.util.TicketAppUtil;

/**
 * 应用信息：清单 meta-data 与安装包信息
 */
public final class AppInfo {

    private AppInfo() {
    }

    public static String getMetaData(String key) {
        return TicketAppUtil.getMetaData(key);
    }

    /**
     * null when the package info cannot be read.
     */
    public static PackageInfo getPackageInfo() {
        // The application context is used, so callers pass none. Flags 0 asks for the basic
        // package info, and any exception, of whatever kind, yields null.
        Context context = BaseApplication.getInstance().getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
