/*
 * Looks for signs of root access: a test-keys build tag, su binaries at fixed paths, and installed
 * root-manager packages. isRooted pairs the tag with the file scan, while hasRootFiles pairs the
 * file scan with a package lookup. Both share hasSuFile and cache nothing, so each call scans the
 * file system again.
 */
package device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;

/**
 * Root 检测：测试签名、su 文件与 Root 管理应用
 */
public final class RootDetector {

    private static final String[] SU_PATHS = {
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/su/bin/su",
            "/system/xbin/daemonsu",
            "/sbin/magisk"
    };

    private static final String[] ROOT_PACKAGES = {
            "com.topjohnwu.magisk",
            "eu.chainfire.supersu",
            "com.noshufou.android.su",
            "com.koushikdutta.superuser"
    };

    private RootDetector() {
    }

    /**
     * 测试签名的系统或存在 su 文件时视为已 Root
     */
    public static boolean isRooted() {
        String tags = Build.TAGS;
        // A null TAGS counts as no test-keys, and the file scan runs only when the tag test fails.
        return (tags != null && tags.contains("test-keys")) || hasSuFile();
    }

    /**
     * 存在 su 文件或安装了 Root 管理应用
     */
    public static boolean hasRootFiles(Context context) {
        if (hasSuFile()) return true;
        if (context != null) {
            PackageManager manager = context.getPackageManager();
            for (String packageName : ROOT_PACKAGES) {
                try {
                    // getPackageInfo throws NameNotFoundException for an absent package, so
                    // reaching the return means it is installed; the first hit skips the remaining
                    // names.
                    manager.getPackageInfo(packageName, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException ignored) {
                    // not installed
                }
            }
        }
        return false;
    }

    private static boolean hasSuFile() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) return true;
        }
        return false;
    }
}
