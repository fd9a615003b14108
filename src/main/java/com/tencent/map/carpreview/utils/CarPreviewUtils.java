/*
 * Helpers for the car preview: great-circle distance, the bearing between two points, an MD5 hex
 * digest, and the API key read from the app manifest. getDirection calls computeDistance, which
 * lets Location.distanceBetween fill the bearing and then replaces the distance with
 * haversineMeters on a 6371 km sphere.
 */
package com.tencent.map.carpreview.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.security.MessageDigest;

public class CarPreviewUtils {
    private static double toRadians(double degrees) {
        return degrees * 3.14159265358979323846D / 180.0D;
    }

    /**
     * Haversine distance in metres. Example: one degree of latitude at equal longitude gives
     * haversine ≈ 7.615e-5, central angle ≈ 0.0174533 rad, so about 0.0174533 × 6,371,000 ≈
     * 111,195 m.
     */
    private static double haversineMeters(double lat1, double lng1, double lat2, double lng2) {
        double deltaLat = toRadians(lat2 - lat1);
        double deltaLng = toRadians(lng2 - lng1);
        double radLat1 = toRadians(lat1);
        double radLat2 = toRadians(lat2);
        double sinHalfLat = Math.sin(deltaLat / 2.0D);
        double sinHalfLatSquared = sinHalfLat * sinHalfLat;
        double sinHalfLng = Math.sin(deltaLng / 2.0D);
        double sinHalfLngSquared = sinHalfLng * sinHalfLng;
        double cosProduct = Math.cos(radLat1) * sinHalfLngSquared;
        double haversine = Math.cos(radLat2) * cosProduct + sinHalfLatSquared;
        return Math.atan2(Math.sqrt(haversine), Math.sqrt(1.0D - haversine)) * 2.0D * 6371.0D * 1000.0D;
    }

    /**
     * Returns "" for a null context, a manifest without meta-data, or any failure. The package's
     * own key is tried first and the SDK key is used when it is empty; if neither entry exists,
     * Bundle.getString gives null.
     */
    public static String getApiKey(Context context) {
       BaseBundle metaData = null;
       if (context == null) {
          return "";
       } else {
          try {
             // Without GET_META_DATA, metaData is not filled in.
             ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
             if (applicationInfo.metaData != null) {
                 //if carpreview own key is empty use SDK key
                 String key = applicationInfo.metaData.getString("com.tencent.map.carpreview.api_key");
                 // The assignment only aliases applicationInfo.metaData, which was already checked
                 // to be non-null.
                 if (TextUtils.isEmpty(key) && (metaData = applicationInfo.metaData) != null) {
                           key = metaData.getString("TencentMapSDK");
                 }
                      return key;
            }
            else {
                return "";
            }

         } catch (Exception e) {
            Log.d("car_preview", "get car preview key: error:" + e.getMessage());
            return "";
         }
      }
}

/**
 * Returns the digest as lowercase hex, two characters per byte, so 32 characters for MD5; any
 * exception gives null.
 */
public static String md5Hex(byte[] data) {
    try {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        data = digest.digest(data);
        StringBuilder builder = new StringBuilder("");

        for(int index = 0; index < data.length; ++index) {
            // Masking with 255 turns negative bytes into 0..255, e.g. byte -1 becomes "ff" rather
            // than a sign-extended value.
            String hex = Integer.toHexString(data[index] & 255);
            // Single-digit values are zero-padded, e.g. byte 10 gives "a", which becomes "0a".
            if (hex.length() == 1) {
                hex = new StringBuilder().append("0").append(hex).toString();
            }

            builder.append(hex);
        }

        return builder.toString().toLowerCase().trim();
    } catch (Exception e) {
        e.printStackTrace();
        return null;
    }
}

    // results[0] is replaced by the haversine distance, results[1] keeps the bearing from Location
    private static void computeDistance(double lat1, double lng1, double lat2, double lng2, float[] results) {
        // distanceBetween writes the initial bearing into results[1] only when the array has at
        // least two slots.
        if (results != null && results.length >= 1) {
            Location.distanceBetween(lat1, lng1, lat2, lng2, results);
            results[0] = (float) haversineMeters(lat1, lng1, lat2, lng2);
        } else {
            throw new IllegalArgumentException("results is null or has length < 1");
        }
    }

    public static float getDirection(LatLng from, LatLng to) {
        // Stays 0 when either endpoint is null.
        float direction = 0.0F;
        if (from != null && to != null) {
            // Three slots hold distance, initial bearing and final bearing; only the initial
            // bearing is returned.
            float[] results = new float[3];
            computeDistance(from.latitude, from.longitude, to.latitude, to.longitude, results);
            direction = results[1];
        }

        return direction;
    }
}
