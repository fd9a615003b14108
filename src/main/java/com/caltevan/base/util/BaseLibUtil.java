/*
 * Gathers small Android helpers used across the base layer: clipboard copy, location permission
 * and switch checks, manifest meta-data access, a passenger age warning, fake-bold text and screen
 * size. Most helpers take a Context or view from the caller. getMetaData and the screen-size
 * methods instead read the current context or activity from the BaseApplication singleton, and
 * they return "" or 0 when it has none.
 */
package com.caltevan.base.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.location.LocationManager;
import android.os.BaseBundle;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.EncryptUtil;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class BaseLibUtil {

    public static void doCopyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labelled with an empty string; only its plain text matters.
        ClipData clip = ClipData.newPlainText("", text);
        clipboard.setPrimaryClip(clip);
    }

    //授权
    public static boolean isAllowPermission(Activity mActivity) {
        // Either fine or coarse location is enough, so an approximate-only grant still counts as
        // allowed.
        if (ContextCompat.checkSelfPermission(mActivity,
                android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mActivity,
                android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    public static boolean isLocationUnEnabled(Context context) {
        boolean locationEnabled = false;
        int locationMode = 0;

        // On Android R and later, the LocationManager switch is read directly. Older versions read
        // the LOCATION_MODE secure setting instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            return !locationManager.isLocationEnabled();
        } else {
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                // If LOCATION_MODE is missing, location is treated as turned off.
                return true;
            }
            locationEnabled = locationMode != Settings.Secure.LOCATION_MODE_OFF;
        }
        return !locationEnabled;
    }

    /**
     * 检查权限是否授予
     */
    private static boolean checkPermissionGranted(Activity activity, String permission) {
        PackageManager pm = activity.getPackageManager();
        int permissionState = pm.checkPermission(permission, activity.getPackageName());
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }

    public static String getTencentMapKey() {
        EncryptUtil encryptUtil = EncryptUtil.getInstance();
        // The key is not held as plain text. It is whatever EncryptUtil.decrypt returns for this
        // fixed string.
        String key = encryptUtil.decrypt("f423a11d77b67e81378df229bbed768d9a88cb84f0264d1ba3097b0a5ba3ad4445dc6b15fb9c7e171ec25dbb7ef552c2");
        return key;
    }

    /**
     * 获取元数据
     */
    public static String getMetaData(String key) {
        if (BaseApplication.getInstance().getContext() == null) {
            // This returns "" when the app has no context. It also returns "" when the lookup
            // throws or no meta-data bundle exists. A key that is absent from the bundle yields
            // null from Bundle.getString.
            return "";
        }
        LogF.e("getMetaData", key);
        String value = "";
        try {
            ApplicationInfo ai = BaseApplication.getInstance().getContext().getPackageManager()
                    .getApplicationInfo(BaseApplication.getInstance().getContext().getPackageName(), PackageManager.GET_META_DATA);
            BaseBundle bundle = ai.metaData;
            if (bundle != null) {
                value = ai.metaData.getString(key);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String getChangePassengerText(List<Passenger> adultData) {
        String warnText = "";
        if (adultData != null && adultData.size() > 0) {
            StringBuilder birthDayNames = new StringBuilder();
            for (Passenger passenger : adultData) {
                if (passenger.isOverChildAge()) {
                    if (birthDayNames.length() > 0) {
                        // A "、" separator goes in front of every name after the first. For
                        // example, two passengers over child age named A and B give "A、B" followed
                        // by the warning text.
                        birthDayNames = new StringBuilder(birthDayNames.toString() + "、");
                    }
                    birthDayNames.append(passenger.getName());
                }
            }
            if (birthDayNames.length() > 0) {
                warnText = birthDayNames.toString() + "已超过14岁，信息变更为成人";
            }
        }
        return warnText;
    }

    public static void putMetaData(Context context, Map<String, String> metaMap) {
        if (context == null) {
            return;
        }
        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            for (Map.Entry<String, String> entry : metaMap.entrySet()) {
                // Each entry is written into the metaData bundle of the ApplicationInfo just
                // fetched, and a later key replaces an earlier one. NameNotFoundException is
                // swallowed.
                ai.metaData.putString(entry.getKey(), entry.getValue());
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置自定义加粗
     */
    public static void setCustomBold(BaseViewHolder mHolder, int id) {
        TextView title_txt = mHolder.getView(id);
        // Stroking on top of the fill with width 0.7 thickens the glyphs slightly without changing
        // the typeface.
        title_txt.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        title_txt.getPaint().setStrokeWidth(0.7f);
    }

    /**
     * 设置自定义加粗
     */
    public static void setCustomBold(TextView view) {
        view.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        view.getPaint().setStrokeWidth(0.7f);
    }

    public static int getScreenWidth() {
        if (BaseApplication.getInstance().getActivity() == null) {
            return 0;
        }
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getRealMetrics reports the full display size, including the areas of the system bars.
        BaseApplication.getInstance().getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static int getScreenHeight() {
        if (BaseApplication.getInstance().getActivity() == null) {
            return 0;
        }
        DisplayMetrics outMetrics = new DisplayMetrics();
        BaseApplication.getInstance().getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(outMetrics);
        return outMetrics.heightPixels;
    }
}
