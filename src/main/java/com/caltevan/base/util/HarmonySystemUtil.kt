/*
 * Sorts the device into a SystemType through a fixed sequence of checks. It first tests the Build
 * manufacturer or brand for Huawei or Honor. It then looks for one of three markers in
 * /proc/self/cgroup, and finally checks the Build incremental and display strings. The cgroup
 * check and the Build-string check each catch their own exceptions and return false instead of
 * throwing.
 */
package com.caltevan.base.util

import android.os.Build
import java.io.File
import kotlin.jvm.JvmStatic

object HarmonySystemUtil {

    /**
     * 系统类型判定
     * 【判定铁律】1. 只有华为设备才允许进入HarmonyOS判定; 2. 纯血鸿蒙只判定真实容器特征(极其严格); 3. 其余华为设备均归类到安卓兼容Harmony; 4. 判定异常归类到安卓兼容Harmony(禁止抛异常卡死程序)
     */
    @JvmStatic
    fun detectSystemType(): SystemType {
        val isHuaweiDevice = isHuaweiDevice()
        if (!isHuaweiDevice) return SystemType.NOT_HUAWEI
        val isPureHarmonyOS = isPureHarmonyOS()
        if (isPureHarmonyOS) return SystemType.PURE_HARMONY
        val isLegacyHarmony = isLegacyCompatibleHarmony()
        if (isLegacyHarmony) return SystemType.LEGACY_HARMONY
        return SystemType.LEGACY_HARMONY
    }
    //判定铁律1. 华为设备判定, 厂商/品牌仅命中华为/荣耀才算华为设备, 其他任何手机都不算华为设备
    fun isHuaweiDevice(): Boolean {
        // Manufacturer alone only recognises HUAWEI. HONOR is matched through brand, and all
        // comparisons ignore case.
        if (Build.MANUFACTURER.equals("HUAWEI", true)) return true
        val brand = Build.BRAND
        return brand.equals("HUAWEI", true)
                || brand.equals("HONOR", true)
    }

    // ============================
    // 判定铁律3. 安卓兼容Harmony版本, incremental以"Harmony"开头 或 display包含"Harmony"/"4.0.0"特征命中才算安卓兼容Harmony
    // ============================
    fun isLegacyCompatibleHarmony(): Boolean {
        try {
            // The elvis fallbacks make a null field compare as an empty string, which matches none
            // of the markers.
            val incremental = Build.VERSION.INCREMENTAL ?: ""
            val display = Build.DISPLAY ?: ""
            return (incremental.startsWith("Harmony", true)
                    || display.contains("Harmony", true)
                    || display.contains("4.0.0", true))
        } catch (e: Exception) {
            return false
        }
    }

    // ============================
    // 判定铁律2. 纯血鸿蒙, cgroup文件包含isulad/zhuoyi或包含lxc特征才算纯血鸿蒙
    // ============================
    fun isPureHarmonyOS(): Boolean {
        try {
            // readText reads the whole file as UTF-8. A missing or unreadable file lands in the
            // catch and yields false.
            val cgroupText = File("/proc/self/cgroup").readText()
            return (cgroupText.contains("isulad", true)
                    || cgroupText.contains("zhuoyi", true)
                    || cgroupText.contains("lxc", true))
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * 系统类型
     */
    enum class SystemType {
        NOT_HUAWEI,        //非华为设备
        LEGACY_HARMONY,    //安卓兼容Harmony
        PURE_HARMONY       //纯血鸿蒙
    }
}
