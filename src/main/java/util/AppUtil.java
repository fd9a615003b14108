/*
 * Static helpers for manifest config values, the version name, and handing a downloaded APK to the
 * system installer. The first two delegate to TicketAppUtil.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.caltevan.ticket.util.TicketAppUtil;

import java.io.File;

/**
 * 应用配置、版本与安装
 */
public final class AppUtil {

    private AppUtil() {
    }

    /**
     * 清单 meta-data 中的配置值
     */
    public static String getConfigValue(String key) {
        return TicketAppUtil.getMetaData(key);
    }

    public static String getVersionName() {
        return TicketAppUtil.getVersionName();
    }

    /**
     * 安装下载好的安装包
     */
    public static void installApk(Context context, File file) {
        // A null or missing file is skipped without error.
        if (file == null || !file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a context that is not an activity start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // From API 24, file URIs can't be shared with other apps. So a FileProvider content URI
        // under packageName plus ".fileProvider" is used, with read permission granted. That
        // authority has to match a provider declared in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
