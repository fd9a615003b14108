package com.caltevan.ticket.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import com.amap.api.location.AMapLocation;
import com.caltevan.base.BaseApplication;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.dao.TrainTarget;
import com.caltevan.ticket.data.entity.ticket.CityModel;
import com.caltevan.ticket.data.entity.ticket.DateModel;
import com.caltevan.ticket.data.entity.ticket.MapChoice;
import com.caltevan.ticket.data.entity.ticket.UserInfoResult;
import com.caltevan.ticket.data.entity.train.MobileTicketLoginResult;
import com.caltevan.ticket.util.LocalCache;
import com.caltevan.ticket.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The older screens' view of the one Application (com.caltevan.base.BaseApplication, the one the
 * manifest names): a wrapper over it that keeps the older screens' own state (the signed-in user,
 * the 12306 login, the chosen cities, the current screen).
 */
public class MyApplication extends ContextWrapper {

    private static final String KEY_USER_INFO = "oldUserInfo";

    private static MyApplication instance;

    private Context context;
    private UserInfoResult userInfo;
    private MobileTicketLoginResult mobileTicketLoginInfo;
    private String signToken;
    private CityModel startCity;
    private TrainTarget trainStartCity;
    private AMapLocation aMapLocation;
    private DateModel shiftDate;
    private int count;
    private int width;

    private MyApplication(Context base) {
        super(base);
    }

    public static MyApplication getInstance() {
        if (instance == null || instance.getBaseContext() != BaseApplication.getInstance()) {
            instance = new MyApplication(BaseApplication.getInstance());
        }
        return instance;
    }

    /**
     * The screen that most recently came to the foreground (setContext), else the application.
     */
    public Context getContext() {
        return context != null ? context : BaseApplication.getInstance().getContext();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Never null: a logged-out user with an empty token until someone signs in. The user is kept
     * in the local store, so a login survives a restart.
     */
    public UserInfoResult getUserInfo() {
        if (userInfo == null) {
            String json = LocalCache.getSimpleString(getBaseContext(), KEY_USER_INFO);
            if (!TextUtil.isEmptyString(json)) {
                try {
                    userInfo = JasonParsons.parseToObject(json, UserInfoResult.class);
                } catch (Exception e) {
                    userInfo = null;
                }
            }
            if (userInfo == null) {
                userInfo = new UserInfoResult();
            }
        }
        return userInfo;
    }

    public void setUserInfo(UserInfoResult userInfo) {
        this.userInfo = userInfo;
        LocalCache.writeSimpleString(getBaseContext(), KEY_USER_INFO,
                userInfo == null ? "" : JasonParsons.parseToString(userInfo));
    }

    /**
     * Stores a fetched profile; the profile answer carries no token nor login state, so the stored
     * token and login state are kept.
     */
    public void updateUserInfo(UserInfoResult result) {
        if (result != null && TextUtil.isEmptyString(result.getUserToken())) {
            result.setUserToken(getUserInfo().getUserToken());
        }
        if (result != null && !result.isLogin()) {
            result.setLogin(getUserInfo().isLogin());
        }
        setUserInfo(result);
    }

    /**
     * Never null: an empty login (no account number) while nobody is signed in to 12306.
     */
    public MobileTicketLoginResult getMobileTicketLoginInfo() {
        if (mobileTicketLoginInfo == null) {
            mobileTicketLoginInfo = new MobileTicketLoginResult();
        }
        return mobileTicketLoginInfo;
    }

    public void setMobileTicketLoginInfo(MobileTicketLoginResult mobileTicketLoginInfo) {
        this.mobileTicketLoginInfo = mobileTicketLoginInfo;
    }

    public String getSignToken() {
        return signToken;
    }

    public void setSignToken(String signToken) {
        this.signToken = signToken;
    }

    public CityModel getStartCity() {
        return startCity;
    }

    public void setStartCity(CityModel startCity) {
        this.startCity = startCity;
    }

    public TrainTarget getTrainStartCity() {
        return trainStartCity;
    }

    public void setTrainStartCity(TrainTarget trainStartCity) {
        this.trainStartCity = trainStartCity;
    }

    public AMapLocation getAMapLocation() {
        return aMapLocation;
    }

    public void setAMapLocation(AMapLocation aMapLocation) {
        this.aMapLocation = aMapLocation;
    }

    public DateModel getShiftDate() {
        return shiftDate;
    }

    public void setShiftDate(DateModel shiftDate) {
        this.shiftDate = shiftDate;
    }

    /**
     * Token retries made in a row (OkHttp3Utils).
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Reads the screen width in pixels from the current screen.
     */
    public void initWidth() {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        width = metrics.widthPixels;
    }

    public int getWidth() {
        if (width <= 0) {
            initWidth();
        }
        return width;
    }

    /**
     * The status bar height in pixels, or 0 when the system does not tell it.
     */
    public int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * The navigation apps installed on this device (Amap, Baidu, Tencent), for the station map.
     */
    public List<MapChoice> getMapData() {
        List<MapChoice> list = new ArrayList<>();
        addMap(list, "com.autonavi.minimap", getString(R.string.map_amap), R.drawable.map_amap);
        addMap(list, "com.baidu.BaiduMap", getString(R.string.map_baidu), R.drawable.map_baidu);
        addMap(list, "com.tencent.map", getString(R.string.map_tencent), R.drawable.map_tencent);
        return list;
    }

    private void addMap(List<MapChoice> list, String packageName, String name, int logo) {
        try {
            getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        MapChoice choice = new MapChoice();
        choice.setPackageName(packageName);
        choice.setName(name);
        choice.setLogo(logo);
        list.add(choice);
    }
}
