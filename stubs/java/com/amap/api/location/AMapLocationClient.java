// Stand-in for the AMap location SDK's client (com.amap.api.location.AMapLocationClient), which no registry
// serves. There is no GPS or network location here: the fixes report the stand-in device position, the same
// one the Tencent location stand-in reports: the system property "tencent.location"
// ("lat,lng[,name[,address[,province[,city[,district[,adCode]]]]]]"), else 贵阳市 (26.647, 106.630), a city of the
// backend stand-in's data; a test may set another with setPosition. Without a location permission a fix fails
// with ERROR_CODE_FAILURE_LOCATION_PERMISSION. startLocation delivers a fix on the main thread at once and then
// one per interval until stopLocation.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private static AMapLocation position;
    private static AMapLocation lastKnown;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = locate();
            if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                lastKnown = location;
            }
            handler.postDelayed(this, option.getInterval());
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Sets the position every later fix reports (for tests); null parts count as empty. */
    public static synchronized void setPosition(double latitude, double longitude, String province, String city,
                                                String district, String address) {
        AMapLocation location = new AMapLocation("stand-in");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setProvince(province == null ? "" : province);
        location.setCity(city == null ? "" : city);
        location.setDistrict(district == null ? "" : district);
        location.setAddress(address == null ? "" : address);
        position = location;
    }

    /** Back to the system property, or the default city. */
    public static synchronized void resetPosition() {
        position = null;
    }

    private static synchronized AMapLocation position() {
        if (position != null) {
            return position;
        }
        String property = System.getProperty("tencent.location");
        String[] parts = property == null || property.trim().isEmpty()
                ? new String[]{"26.647", "106.630", "贵阳市", "贵州省贵阳市", "贵州省", "贵阳市", ""}
                : property.split(",", -1);
        AMapLocation location = new AMapLocation("stand-in");
        try {
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
        } catch (RuntimeException malformed) {
            return null;
        }
        location.setAddress(parts.length > 3 ? parts[3].trim() : "");
        location.setProvince(parts.length > 4 ? parts[4].trim() : "");
        location.setCity(parts.length > 5 ? parts[5].trim() : "");
        location.setDistrict(parts.length > 6 ? parts[6].trim() : "");
        return location;
    }

    private AMapLocation locate() {
        boolean permitted = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        AMapLocation set = position();
        AMapLocation location;
        if (!permitted) {
            location = new AMapLocation("lbs");
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            location.setErrorInfo("缺少定位权限");
        } else if (set == null) {
            location = new AMapLocation("lbs");
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            location.setErrorInfo("定位失败，位置设置无法读取");
        } else {
            location = new AMapLocation(set);
            location.setProvince(set.getProvince());
            location.setCity(set.getCity());
            location.setDistrict(set.getDistrict());
            location.setAddress(set.getAddress());
        }
        location.setTime(System.currentTimeMillis());
        return location;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(fix);
        started = true;
        handler.post(fix);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(fix);
    }

    /** The last good fix of any client, or null before the first one. */
    public AMapLocation getLastKnownLocation() {
        return lastKnown;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
