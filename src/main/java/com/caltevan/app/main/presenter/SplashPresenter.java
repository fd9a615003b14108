/*
 * Holds data for SplashView: page codes for advert and main, an advertisement slot, and the app
 * name, SDK level and version name read once when the presenter is constructed.
 */
package com.caltevan.app.main.presenter;

import android.content.Context;
import android.os.Build;

import com.caltevan.app.mvp.BaseAppView;
import com.caltevan.base.data.dao.AdvertisementResultG;
import com.caltevan.ticket.util.TicketAppUtil;

import base.BaseAppPresenter;
import model.AppModel;

public final class SplashPresenter extends BaseAppPresenter<SplashPresenter.SplashView,AppModel> {
    public interface SplashView extends BaseAppView {
        int PAGE_TO_ADVERT = 2;

        int PAGE_TO_MAIN = 3;

    }


    public AdvertisementResultG advertisement;

    public final String appName = TicketAppUtil.getMetaData("app_name");
    /**
     * SDK_INT rendered as text, for example "33" on a device at API level 33.
     */
    public final String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
    public final String versionName = TicketAppUtil.getVersionName();

    public SplashPresenter(Context context, SplashView view, AppModel model) {
        super(context, view, model);
    }

}
