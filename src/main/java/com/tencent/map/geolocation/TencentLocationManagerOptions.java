/*
 * Holds process-wide location settings in public static fields, shared by every caller with no
 * instance. setExtraData routes named string options: some go into the extraData bundle and are
 * read back through getExtraDataForKey with a default, while others update flags or logging config
 * directly and are never stored. Keys start empty and setKey and setExtraKey accept only non-empty
 * values.
 */
package com.tencent.map.geolocation;

import android.os.Bundle;
import android.text.TextUtils;

import locationcore.DebugConfig;
import locationcore.LogConfig;
import locationcore.CoreLogManager;

public class TencentLocationManagerOptions {
   public static boolean loadLibraryEnabled = true;
   public static String key = "";
   public static String extraKey = "";
   public static boolean uploadGpsForNavi = false;
   public static Bundle extraData = new Bundle();
   public static boolean isForeground = true;
   public static boolean startCoreLog = false;

   /**
    * Recognised boolean-style names return their stored value or "false", singleLocationCacheTime
    * returns its value or "0", and any other name, including foreground and startCoreLog, returns
    * "".
    */
   public static String getExtraDataForKey(String name) {
      return !"isBaGun".equals(name) && !"disableNmeaListener".equals(name) && !"disableStatusListener".equals(name) && !"disableMeasurementListener".equals(name) && !"requestCellOnlyForContinuousLocation".equals(name) ? ("singleLocationCacheTime".equals(name) ? extraData.getString("singleLocationCacheTime", "0") : (!"wifiLocationOnlyForSingleLocation".equals(name) && !"turnOffSubwayLocation".equals(name) ? "" : extraData.getString(name, "false"))) : extraData.getString(name, "false");
   }

   public static String getExtraKey() {
      return extraKey;
   }

   public static String getKey() {
      return key;
   }

   public static boolean isLoadLibraryEnabled() {
      return loadLibraryEnabled;
   }

   public static boolean isUploadGpsForNavi() {
      return uploadGpsForNavi;
   }

   public static void setDebuggable(boolean debuggable) {
      DebugConfig.debuggable = debuggable;
   }

   public static void setExtraData(String name, String value) {
         // isBaGun is written to three entries, so reading disableNmeaListener or
         // disableStatusListener afterwards returns the same value.
         if ("isBaGun".equals(name)) {
            extraData.putString("isBaGun", value);
            extraData.putString("disableNmeaListener", value);
            extraData.putString("disableStatusListener", value);
         } else if ("totalLogFilesMaxSize".equals(name)) {
            // Integer.parseInt throws NumberFormatException on non-numeric text, and nothing here
            // catches it.
            int maxSize = Integer.parseInt(value);
            // Sizes below 10485760 (10 × 1024 × 1024) leave the current limit unchanged.
            if (maxSize >= 10485760) {
               LogConfig.totalLogFilesMaxSize = maxSize;
            }
         } else if ("foreground".equals(name)) {
            // Boolean.parseBoolean is true only for "true", ignoring case; any other text,
            // including null, gives false.
            isForeground = Boolean.parseBoolean(value);
         } else if ("startCoreLog".equals(name)) {
            startCoreLog = Boolean.parseBoolean(value);
            // Every call starts or stops the core log manager, even when the flag already had that
            // value.
            if (startCoreLog) {
               CoreLogManager.getInstance().start();
            } else {
               CoreLogManager.getInstance().stop();
            }
         } else if (!"disableNmeaListener".equals(name)) {
            if ("disableStatusListener".equals(name)) {
               extraData.putString("disableStatusListener", value);
            } else if ("disableMeasurementListener".equals(name) || "requestCellOnlyForContinuousLocation".equals(name) || "singleLocationCacheTime".equals(name) || "wifiLocationOnlyForSingleLocation".equals(name) || "turnOffSubwayLocation".equals(name)) {
               extraData.putString(name, value);
            }
         } else {
            extraData.putString("disableNmeaListener", value);
         }
   }

   public static boolean setExtraKey(String value) {
      // Null or empty values are rejected with false and the previous key is kept.
      if (TextUtils.isEmpty(value)) {
         return false;
      } else {
         extraKey = value;
         return true;
      }
   }

   public static boolean setKey(String value) {
      if (TextUtils.isEmpty(value)) {
         return false;
      } else {
         key = value;
         return true;
      }
   }

   public static void setLoadLibraryEnabled(boolean enabled) {
      loadLibraryEnabled = enabled;
   }

   public static void setUploadGpsForNavi(boolean upload) {
      uploadGpsForNavi = upload;
   }

   public static void starRtkLog(boolean enabled) {
      DebugConfig.rtkLogEnabled = enabled;
   }
}
