package com.caltevan.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;

import com.caltevan.base.mvp.IBaseActivity;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.base.util.PrivacyManager;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.TextUtil;

import java.util.HashMap;

/**
 * 应用入口：保存登录令牌、当前页面、城市与定位缓存等全局状态
 */
public class BaseApplication extends Application {

    /**
     * Set in onCreate. Kotlin callers read it as BaseApplication.instance, Java callers through
     * getInstance().
     */
    public static BaseApplication instance;

    /**
     * 登录令牌的存储 key
     */
    private static final String KEY_USER_TOKEN = "userToken";

    /**
     * adCode used while no city is cached; the home config is stored under the same default.
     */
    private static final String DEFAULT_AD_CODE = "000000";

    private IBaseActivity activity;

    private Class<?> mainActivity;

    private String userToken;

    private LocationBean cacheCity;

    private LocationBean locationCache;

    private String bizTabCode;

    private String deviceToken;

    private String appVersion;

    /**
     * 已弹出过的广告弹窗（key 为广告位标识）
     */
    private final HashMap<String, String> adDialogMap = new HashMap<>();

    /**
     * Activities between onStart and onStop; above zero the app is in the foreground.
     */
    private int startedActivities = 0;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        BstApiImpl.setApplication(new BstApiImpl());
        PrivacyManager.setGuardProvider(new PrivacyGuard());
        registerActivityLifecycleCallbacks(new ForegroundCallbacks());
    }

    public Context getContext() {
        return getApplicationContext();
    }

    public IBaseActivity getActivity() {
        return activity;
    }

    public void setActivity(IBaseActivity activity) {
        this.activity = activity;
    }

    public Class<?> getMainActivity() {
        return mainActivity;
    }

    public void setMainActivity(Class<?> mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * The token is read from the local store once, so a login survives a restart.
     */
    public String getUserToken() {
        if (userToken == null) {
            userToken = LocalCache.getSimpleString(this, KEY_USER_TOKEN);
        }
        return userToken;
    }

    /**
     * An empty token logs out.
     */
    public void setUserToken(String userToken) {
        this.userToken = userToken;
        LocalCache.writeSimpleString(this, KEY_USER_TOKEN, userToken == null ? "" : userToken);
    }

    public boolean isLogin() {
        return !TextUtil.isEmptyString(getUserToken());
    }

    /**
     * The cached city's center code, else "000000": the same value the home config is stored
     * under, so the stored config matches while the city is unchanged.
     */
    public String getAdCode() {
        if (cacheCity != null && cacheCity.getCenterAdCode() != null) {
            return cacheCity.getCenterAdCode();
        }
        return DEFAULT_AD_CODE;
    }

    public LocationBean getCacheCity() {
        return cacheCity;
    }

    public void setCacheCity(LocationBean cacheCity) {
        this.cacheCity = cacheCity;
    }

    public LocationBean getLocationCache() {
        return locationCache;
    }

    public void setLocationCache(LocationBean locationCache) {
        this.locationCache = locationCache;
    }

    public String getBizTabCode() {
        return bizTabCode;
    }

    public void setBizTabCode(String bizTabCode) {
        this.bizTabCode = bizTabCode;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public HashMap<String, String> getAdDialogMap() {
        return adDialogMap;
    }

    /**
     * 应用版本名
     */
    public String getAppVersion() {
        if (appVersion == null) {
            try {
                appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                appVersion = "";
            }
        }
        return appVersion;
    }

    /**
     * 应用是否处于前台
     */
    public boolean isAppOnForeground() {
        return startedActivities > 0;
    }

    /**
     * Asks again for the privacy consent over the current page when a restricted user reaches a
     * guarded feature. Agreeing stores the consent, broadcasts it (IBaseActivity.onPrivacyAgreed)
     * and runs the feature; refusing runs the restricted path.
     */
    private static final class PrivacyGuard implements PrivacyManager.GuardProvider {
        @Override
        public void guard(Activity activity, Runnable onAgreed, Runnable onRestricted) {
            if (activity == null || activity.isFinishing()) {
                if (onRestricted != null) onRestricted.run();
                return;
            }
            TextPopup popup = new TextPopup(activity);
            popup.setType(TextPopup.TITLE_TWO_BUTTON);
            popup.setTitle(Color.BLACK, "温馨提示");
            popup.setContentWithColor(Color.BLACK, "该功能需在您同意《用户隐私协议》和《软件服务协议》后使用，是否同意？");
            popup.setButtonTexts("不同意", "同意");
            popup.leftListener = v -> {
                if (onRestricted != null) onRestricted.run();
            };
            popup.rightListener = v -> {
                PrivacyManager.setAgreed(activity);
                PrivacyManager.notifyPrivacyAgreed(activity);
                if (onAgreed != null) onAgreed.run();
            };
            popup.togglePopup();
        }
    }

    private final class ForegroundCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivities--;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
