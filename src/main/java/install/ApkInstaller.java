/*
 * Static entry point that hands the context and the downloaded file straight to
 * AppUtil.installApk.
 */
package install;

import android.content.Context;

import java.io.File;

import util.AppUtil;

/**
 * 安装下载好的新版本
 */
public final class ApkInstaller {

    private ApkInstaller() {
    }

    public static void install(Context context, File file) {
        AppUtil.installApk(context, file);
    }
}
