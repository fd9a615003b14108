package device;

import com.caltevan.base.BaseApplication;

/**
 * 引导页版本编码：与本地保存的 splashCode 不同时重新展示引导页。
 * The code is the installed app's version name, so each new version shows the guide once.
 */
public final class SplashCodeProvider {

    private SplashCodeProvider() {
    }

    public static String currentCode() {
        String version = BaseApplication.getInstance().getAppVersion();
        return version == null ? "" : version;
    }
}
