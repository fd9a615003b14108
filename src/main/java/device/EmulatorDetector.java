/*
 * Decides whether the app runs on an emulator through three independent static checks, which
 * callers combine as they choose. One check reads Build identity strings, one reads system
 * properties and the network operator name, and one looks for emulator-only device files. No state
 * is shared, and each check returns true on the first matching marker. Missing inputs do not
 * throw: null Build fields become "", a failed property read yields "", and a null Context only
 * skips the telephony check.
 */
package device;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.File;
import java.lang.reflect.Method;

/**
 * 模拟器检测：设备信息、系统属性与模拟器特有文件
 */
public final class EmulatorDetector {

    /**
     * Files that only emulators (QEMU / goldfish / Genymotion) have.
     */
    private static final String[] EMULATOR_FILES = {
            "/dev/socket/qemud",
            "/dev/qemu_pipe",
            "/dev/goldfish_pipe",
            "/sys/qemu_trace",
            "/system/lib/libc_malloc_debug_qemu.so",
            "/system/bin/qemu-props",
            "/dev/socket/genyd",
            "/dev/socket/baseband_genyd"
    };

    private EmulatorDetector() {
    }

    /**
     * 按设备信息判断是否为模拟器
     */
    public static boolean isEmulator() {
        // Each field goes through value(), so a null Build field becomes "" and the tests below
        // cannot throw; "" matches none of the markers.
        String fingerprint = value(Build.FINGERPRINT);
        String model = value(Build.MODEL);
        String product = value(Build.PRODUCT);
        String hardware = value(Build.HARDWARE);
        // The tests are ORed and short-circuit, so the first match decides; a generic fingerprint
        // alone is enough, while brand and device must both start with "generic" to count.
        return fingerprint.startsWith("generic")
                || fingerprint.startsWith("unknown")
                || model.contains("google_sdk")
                || model.contains("Emulator")
                || model.contains("Android SDK built for")
                || value(Build.MANUFACTURER).contains("Genymotion")
                || (value(Build.BRAND).startsWith("generic") && value(Build.DEVICE).startsWith("generic"))
                || "google_sdk".equals(product)
                || product.startsWith("sdk_gphone")
                || product.contains("vbox86p")
                || hardware.equals("goldfish")
                || hardware.equals("ranchu")
                || hardware.contains("vbox86");
    }

    /**
     * 按系统属性判断：QEMU 内核标记、模拟器硬件名、运营商名为 Android
     */
    public static boolean hasEmulatorProperty(Context context) {
        // A failed reflective read returns "", which is not "1", so an unreadable property counts
        // as no marker rather than an error.
        if ("1".equals(systemProperty("ro.kernel.qemu"))) return true;
        String hardware = systemProperty("ro.hardware");
        if ("goldfish".equals(hardware) || "ranchu".equals(hardware)) return true;
        if (context != null) {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Calling equalsIgnoreCase on the literal also covers a null operator name, which
            // gives false.
            if (manager != null && "android".equalsIgnoreCase(manager.getNetworkOperatorName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 按模拟器特有文件判断
     */
    public static boolean hasEmulatorFile(Context context) {
        // Paths are tried in array order and the first existing one ends the scan; File.exists
        // gives false for a path the app cannot see.
        for (String path : EMULATOR_FILES) {
            if (new File(path).exists()) return true;
        }
        return false;
    }

    /**
     * Reads an Android system property; "" when it is unset or unreadable.
     */
    private static String systemProperty(String key) {
        try {
            // SystemProperties is a hidden platform class, so it is reached by reflection; any
            // lookup or invoke failure lands in the catch and yields "".
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class);
            Object result = get.invoke(null, key);
            return result == null ? "" : result.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static String value(String text) {
        return text == null ? "" : text;
    }
}
